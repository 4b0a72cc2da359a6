// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** a(): dismissed; b(): presented; c(): clicked; a(long): tick; d(): exposed; b(long): loaded. */
public interface SplashADListener {
    void a();

    void onNoAD(AdError adError);

    void b();

    void c();

    void a(long millisLeft);

    void d();

    void b(long expireTimestamp);
}
