// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long TICK_MILLIS = 1000;
    private static final long SHOW_MILLIS = 3000;

    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left = SHOW_MILLIS;

    /**
     * fetchDelay is ignored here, while GDT waits up to that many milliseconds for an ad.
     */
    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    /** Shows the splash in the container, counts it down each second and dismisses it; the skip view ends it early. */
    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            AdError error = AdError.noAd(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.b(SystemClock.elapsedRealtime() + SHOW_MILLIS);
            container.setOnClickListener(v -> listener.c());
            if (skipView != null) {
                skipView.setOnClickListener(v -> dismiss());
            }
            listener.b();
            listener.d();
            tick();
        });
    }

    private void tick() {
        listener.a(left);
        if (left <= 0) {
            dismiss();
            return;
        }
        left -= TICK_MILLIS;
        handler.postDelayed(this::tick, TICK_MILLIS);
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        listener.a();
    }
}
