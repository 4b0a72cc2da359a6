// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** onNoAD: failed; a: received; b: exposed; d: clicked; c, e, f, g: other events. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void g();
}
