// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            AdError error = AdError.noAd(posId);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.a();
            }
        });
    }

    /** Shows the ad, which the stand-in closes at once. */
    public void show() {
        handler.post(() -> {
            listener.c();
            listener.g();
        });
    }

    /** 1: a picture ad; 2 would be a video. */
    public int getAdPatternType() {
        return 1;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
