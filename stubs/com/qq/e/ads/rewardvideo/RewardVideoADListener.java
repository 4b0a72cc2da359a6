// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/** b: loaded; c: video cached; d: clicked; e: exposed; f: video start; g: complete; h: reward; i: closed. */
public interface RewardVideoADListener {
    void b();

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void onError(AdError adError);
}
