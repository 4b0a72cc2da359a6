// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Activity activity;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Activity activity, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    /** Loads count views; each is rendered, and reports shown and clicked. */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.noAd(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                NativeExpressADView view = new NativeExpressADView(activity);
                view.setOnClickListener(v -> listener.d(view));
                views.add(view);
            }
            listener.onADLoaded(views);
            // Rendered and shown at once, while GDT renders only after each view's render() call.
            for (NativeExpressADView view : views) {
                listener.b(view);
                listener.c(view);
            }
        });
    }

    /** onADLoaded/onNoAD: the result; a: render failed; b: rendered; c: shown; d: clicked; e: closed; f, g, h: other. */
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onNoAD(AdError adError);

        void a(NativeExpressADView adView);

        void b(NativeExpressADView adView);

        void c(NativeExpressADView adView);

        void d(NativeExpressADView adView);

        void e(NativeExpressADView adView);

        void f(NativeExpressADView adView);

        void g(NativeExpressADView adView);

        void h(NativeExpressADView adView);
    }
}
