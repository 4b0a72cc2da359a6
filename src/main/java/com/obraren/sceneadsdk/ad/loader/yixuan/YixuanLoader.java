/*
 * Loads and shows an ad through the com.bravevan classes, using the config id from AdConfigManager
 * together with this loader's adId. doLoad builds a g instance, passes it the object from
 * initSource and an h callback, and then calls n(). The callback overrides store the returned f in
 * ad, set or clear videoCached, forward events to the AdEventListener, and fall back to loadNext
 * where shown. doShow only acts once ad is set and videoCached is true, which means the g()
 * override must have run after the latest doLoad.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.bravevan.h;
import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;

public class YixuanLoader extends YixuanBaseLoader {

    /**
     * Set by the a(f) override; doShow calls b() on it.
     */
    private com.bravevan.f ad;

    /**
     * Gate for doShow. Only the g() override sets it to true; every doLoad clears it, and so does
     * a(f) when the channel is not "bayes".
     */
    private boolean videoCached = false;

    public YixuanLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Clears any flag left by an earlier load, so a stale true cannot let doShow act before
        // this load's g() override fires.
        videoCached = false;
        String configId = AdConfigManager.getInstance().getYixuanConfigId();
        com.bravevan.g advanceLoader = new com.bravevan.g(activity, configId, adId);
        advanceLoader.a(initSource());
        advanceLoader.a(new h() {
            @Override
            public void a(com.bravevan.f advanceAd) {
                ad = advanceAd;
                AdLogger.logInfo(null, "");
                // 只有非 bayes 渠道的广告才在此继续处理
                if (!"bayes".equals(advanceAd.a())) {
                    // Because equals is called on the literal, a null from a() also lands here.
                    // The loader moves on with loadNext and leaves videoCached false, so doShow
                    // stays blocked for this ad.
                    loadNext();
                    AdLogger.logInfo(null, "onAdLoaded 加载非 SDK_TAG_MERCURY 广告");
                    videoCached = false;
                }
            }

            @Override
            public void g() {
                AdLogger.logInfo(null, "YiXuanLoader onVideoCached");
                // The listener's onAdLoaded is called only from this override, not from a(f).
                videoCached = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void e() {
                AdLogger.logInfo(null, "YiXuanLoader onVideoComplete");
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void f() {
                AdLogger.logInfo(null, "YiXuanLoader onVideoSkipped");
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void a() {
                AdLogger.logInfo(null, "");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void b() {
                AdLogger.logInfo(null, "");
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void c() {
                AdLogger.logInfo(null, "");
                String errorMessage = "";
                if (listener != null) {
                    listener.onAdFailed(errorMessage);
                }
                // After the listener is told, the failure also advances to the next source and is
                // reported through reportLoadFail, in that order.
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logInfo(null, errorMessage);
            }

            @Override
            public void d() {
                AdLogger.logInfo(null, "");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        advanceLoader.n();
    }

    @Override
    protected void doShow() {
        // Both checks are needed: ad can already be set for a load whose g() override has not yet
        // run.
        if (ad != null && videoCached) {
            ad.b();
        }
    }

    @Override
    protected boolean isPreloadable() {
        // Always true, so this loader reports itself as preloadable.
        return true;
    }
}
