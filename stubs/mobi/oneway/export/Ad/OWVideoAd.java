// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mobi.oneway.export.AdListener.OWVideoAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** Loads one ad for a placement; showing plays it to the end. */
abstract class OWVideoAd {
    private final String placementId;
    private final OWVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    OWVideoAd(String placementId, OWVideoAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (OnewaySdk.isUnknown(placementId)) {
                listener.onSdkError(OnewaySdkError.LOAD_ERROR, "unknown placement");
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays nothing: reports shown and finished at once, where OneWay's SDK plays the ad first.
     */
    public void show(Activity activity) {
        handler.post(() -> {
            if (!ready) {
                listener.onSdkError(OnewaySdkError.SHOW_ERROR, "not ready");
                return;
            }
            ready = false;
            listener.onAdShow(placementId);
            listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, null);
        });
    }

    public void destory() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
