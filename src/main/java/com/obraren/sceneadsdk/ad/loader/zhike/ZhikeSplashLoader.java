/*
 * Loads a splash ad for adId from the shared ZhikeAdLoader. On success fillAdInfo runs, the ad is
 * kept in splashAd and its events are mapped to the listener; then adLoaded is set and onAdLoaded
 * fires. doShow adds the ad's view to the provider's container. Failure falls back with loadNext
 * and then reports the message.
 */
package com.obraren.sceneadsdk.ad.loader.zhike;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeLoadCallback;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeSplashAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 直客广告 - 开屏广告
 */
public class ZhikeSplashLoader extends ZhikeBaseLoader {

    /**
     * Replaced by each successful load; doShow takes its view.
     */
    private ZhikeSplashAd splashAd;

    public ZhikeSplashLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        AdLogger.logInfo(tag, "直客广告 开屏 开始加载");
        initSource().loadSplashAd(adId, new ZhikeLoadCallback<ZhikeSplashAd>() {
            @Override
            public void onLoaded(ZhikeSplashAd ad, AdPlanDto adItemBean) {
                AdLogger.logInfo(tag, "直客广告 开屏 加载成功");
                // Filled before the listener hears of the load, so buildStatParams returns this
                // plan's map.
                fillAdInfo(adItemBean);
                splashAd = ad;
                // Installed before adLoaded and onAdLoaded, so events from a show triggered at
                // once are already forwarded.
                splashAd.setAdListener(new ZhikeSplashAd.ZhikeSplashAdListener() {
                    @Override
                    public void onClose() {
                        if (listener != null)
                            listener.onAdClosed();
                    }

                    @Override
                    public void onShow() {
                        if (listener != null)
                            listener.onAdShowed();
                    }

                    @Override
                    public void onClick() {
                        if (listener != null)
                            listener.onAdClicked();
                    }

                    @Override
                    public void onSkip() {
                        // A skip is reported as onAdClosed, the same as a close, so the listener
                        // cannot tell the two apart.
                        if (listener != null)
                            listener.onAdClosed();
                    }

                    @Override
                    public void onTimeOver() {
                        // When the splash time runs out, the listener gets onVideoFinish rather
                        // than onAdClosed.
                        if (listener != null)
                            listener.onVideoFinish();
                    }
                });
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A null msg is logged as "null" through string concatenation.
                AdLogger.logError(tag, "" + msg);
                loadNext();
                reportLoadFail(msg);
            }
        });
    }

    @Override
    protected void doShow() {
        // If no ad has loaded, or the provider or its container is null, nothing is added and no
        // error is raised.
        if(splashAd != null){
            if(containerProvider != null && containerProvider.getContainer()!= null){
                // getContainer is called again here, so the container must still be non-null at
                // this point for addView to run.
                containerProvider.getContainer().addView(splashAd.getAdView());
            }
        }
    }

}
