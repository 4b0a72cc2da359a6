/*
 * Loads and shows a UnifiedInterstitialAD. load() builds a listener that forwards loaded, shown,
 * clicked, closed and failure events to InterstitialAdListener, then creates the ad from
 * adConfig's ids and requests it. show() and destroy() act on whatever ad load() last created and
 * do nothing before that. A media listener only reaches the ad if setMediaListener() is called
 * before the loaded callback a() fires.
 */
package com.bravevan.adapters;

import android.app.Activity;

import com.bravevan.InterstitialAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdapter {

    private Activity activity;
    private InterstitialAdListener listener;
    private com.bravevan.model.AdSourceConfig adConfig;

    /**
     * Null until load(); while null, show() and destroy() are no-ops.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdapter(Activity activity, InterstitialAdListener listener, com.bravevan.model.AdSourceConfig adConfig) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Does not check whether loading has finished; it simply calls show() on the ad created by
     * load().
     */
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * Held here and passed to the ad only inside a(), and only when the ad's pattern type is 2.
     */
    private UnifiedInterstitialMediaListener mediaListener;

    public void setMediaListener(UnifiedInterstitialMediaListener videoListener) {
        this.mediaListener = videoListener;
    }

    public void load() {
        try {
            // The callbacks read the interstitialAd field when they run, which is after the
            // assignment below, so they see the ad created by this load.
            UnifiedInterstitialADListener uii = new UnifiedInterstitialADListener() {
                @Override
                public void a() {
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    // 视频类广告才设置媒体监听
                    if (interstitialAd != null && interstitialAd.getAdPatternType() == 2) {
                        interstitialAd.setMediaListener(mediaListener);
                    }
                }

                @Override
                public void b() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    // Logs code and message concatenated, then reports the failure.
                    com.bravevan.utils.LogUtil.log(adError.getErrorCode() + adError.getErrorMsg());
                    if (listener != null) {
                        listener.onFailed();
                    }
                }

                @Override
                public void d() {

                }

                @Override
                public void c() {
                    if (listener != null) {
                        listener.onShown();
                    }
                }

                @Override
                public void e() {
                    if (listener != null) {
                        listener.onClicked();
                    }
                }

                @Override
                public void f() {

                }

                @Override
                public void g() {
                    if (listener != null) {
                        listener.onClosed();
                    }
                }
            };
            interstitialAd = new UnifiedInterstitialAD(activity, com.bravevan.utils.AdUtil.getAppId(adConfig.mediaId), adConfig.adspotId, uii);
            interstitialAd.loadAD();
        } catch (Throwable e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
