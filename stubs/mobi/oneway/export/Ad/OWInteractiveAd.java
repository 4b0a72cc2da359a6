// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWInteractiveAd {
    private final String placementId;
    private final OWInteractiveAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OWInteractiveAd(Activity activity, String placementId, OWInteractiveAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (OnewaySdk.isUnknown(placementId)) {
                listener.onSdkError(OnewaySdkError.LOAD_ERROR, "unknown placement");
            } else {
                listener.onAdReady();
            }
        });
    }

    /** Shows the page, rewards and closes it. */
    public void show(Activity activity) {
        // Opens no page: reports show, reward and close at once, unlike OneWay's SDK.
        handler.post(() -> {
            listener.onAdShow(placementId);
            listener.onReward(placementId);
            listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
        });
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
    }
}
