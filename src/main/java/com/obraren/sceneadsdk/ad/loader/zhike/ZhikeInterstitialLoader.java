/*
 * Loads an interstitial ad for adId from the shared ZhikeAdLoader, keeps it in interstitialAd and
 * maps its close, show and click events to the AdEventListener. On success fillAdInfo runs first,
 * then the event listener is installed, adLoaded is set and onAdLoaded fires, in that order.
 * doShow shows the kept ad on the loader's activity. Failure falls back with loadNext and then
 * reports the message.
 */
package com.obraren.sceneadsdk.ad.loader.zhike;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeInterstitialAd;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeLoadCallback;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

public class ZhikeInterstitialLoader extends ZhikeBaseLoader {

    /**
     * Replaced by each successful load; doShow reads it.
     */
    private ZhikeInterstitialAd interstitialAd;

    public ZhikeInterstitialLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        AdLogger.logDebug(tag, "");
        initSource().loadInterstitialAd(adId, new ZhikeLoadCallback<ZhikeInterstitialAd>() {
            @Override
            public void onLoaded(ZhikeInterstitialAd ad, AdPlanDto adItemBean) {
                AdLogger.logDebug(tag, "");
                // Filled before onAdLoaded, so buildStatParams already holds this plan's data when
                // the listener hears of the load.
                fillAdInfo(adItemBean);
                interstitialAd = ad;
                // Wired before the listener is told the ad is loaded, so a show triggered from
                // onAdLoaded already has its events hooked up.
                interstitialAd.setAdListener(new ZhikeInterstitialAd.ZhikeInterstitialAdListener() {
                    @Override
                    public void onClose() {
                        if(listener != null){
                            // A close is reported as a reward finish followed by ad closed, in
                            // that order.
                            listener.onRewardFinish();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onShow() {
                        if(listener != null){
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onClick() {
                        if(listener != null){
                            listener.onAdClicked();
                        }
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
        // A show before any successful load does nothing.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

}
