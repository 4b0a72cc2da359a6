// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.d());
    }

    public void setRefresh(int seconds) {
    }

    /**
     * Unlike the SDK, no ad is fetched or drawn: any non-empty position id is reported received
     * and exposed at once.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.noAd(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.a();
            listener.b();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
