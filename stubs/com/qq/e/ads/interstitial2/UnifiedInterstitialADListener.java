// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** a: loaded; c: shown; e: clicked; g: closed; onNoAD: failed; b, d, f: other events. */
public interface UnifiedInterstitialADListener {
    void a();

    void b();

    void onNoAD(AdError adError);

    void c();

    void d();

    void e();

    void f();

    void g();
}
