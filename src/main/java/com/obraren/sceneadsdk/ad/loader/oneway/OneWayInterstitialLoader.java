/*
 * Loads and shows a OneWay interstitial ad, mapping SDK callbacks onto the AdEventListener. doLoad
 * constructs the ad with its listener, then calls loadAd. onAdReady signals the load, and doShow
 * later shows the ad on the activity passed at construction. The interstitialAd field is shared by
 * load, show and release, so those calls must come in that order.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayInterstitialLoader extends OneWayBaseLoader {

    private OWInterstitialAd interstitialAd;

    public OneWayInterstitialLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        // Passing the listener to the constructor means it is registered before loadAd below
        // begins loading.
        interstitialAd = new OWInterstitialAd(activity, adId, new OWInterstitialAdListener() {
            @Override
            public void onAdReady() {
                AdLogger.logDebug(tag, "OneWayLoader onAdReady");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow(String details) {
                AdLogger.logDebug(tag, "OneWayLoader onAdShow " + details);
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdClick(String details) {
                AdLogger.logDebug(tag, "OneWayLoader onAdClicked " + details);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(String details, OnewayAdCloseType type) {
                //广告关闭
                AdLogger.logDebug(tag, "OneWayLoader onAdClose : type : " + type + " msg : " + details);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // Both onAdFinish and onAdClose report closed. A display that ends with both callbacks
            // reaches the listener as two closes.
            @Override
            public void onAdFinish(String details, OnewayAdCloseType type, String extra) {
                AdLogger.logDebug(tag, "OneWayLoader onAdFinish : type : " + type);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // The error path calls loadNext before reportLoadFail, so the next source is already
            // loading when the failure is recorded.
            @Override
            public void onSdkError(OnewaySdkError type, String details) {
                //广告展示失败 type ：错误类型 details:详情
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed : type : " + type + " details : " + details);
            }

        });
        interstitialAd.loadAd();
    }

    @Override
    protected void doShow() {
        // interstitialAd is null until doLoad runs and again after release; show in either state
        // throws NullPointerException.
        interstitialAd.show(activity);
    }

    @Override
    public void release() {
        super.release();
        // Destroys the SDK ad after the base release and nulls the field, which makes a second
        // release a no-op for this ad.
        if (interstitialAd != null) {
            interstitialAd.destory();
            interstitialAd = null;
        }
    }
}
