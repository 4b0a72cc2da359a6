// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private static final long SHOW_MILLIS = 3000;

    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    /** Shows in the container for three seconds; a click on it is reported. */
    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Puts nothing in the container, unlike OneWay's SDK, which shows the ad.
        handler.post(() -> {
            if (OnewaySdk.isUnknown(placementId)) {
                listener.onAdError(OnewaySdkError.LOAD_ERROR, "unknown placement");
                return;
            }
            container.setOnClickListener(v -> listener.onAdClick());
            listener.onAdShow();
            handler.postDelayed(listener::onAdFinish, SHOW_MILLIS);
        });
    }
}
