/*
 * Loads and shows a OneWay interstitial image ad and forwards its events to the AdEventListener.
 * doLoad creates the ad with its listener and calls loadAd. onAdReady reports the load, and the
 * show, click, close and finish callbacks report the rest. doShow displays the ad on the activity.
 * The interstitialImageAd field links doLoad, doShow and release, so show must come after load and
 * before release.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayInterstitialImageLoader extends OneWayBaseLoader {

    private OWInterstitialImageAd interstitialImageAd;

    public OneWayInterstitialImageLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        // The listener is attached at construction, before loadAd at the end of this method starts
        // the request.
        interstitialImageAd = new OWInterstitialImageAd(activity, adId, new OWInterstitialImageAdListener() {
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

            // Clicks are forwarded as they come; nothing here limits them to one per display.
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

            // onAdFinish reports closed just as onAdClose does, so if the SDK sends both, the
            // listener hears closed twice. The extra argument is not used.
            @Override
            public void onAdFinish(String details, OnewayAdCloseType type, String extra) {
                AdLogger.logDebug(tag, "OneWayLoader onAdFinish : type : " + type);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // An SDK error moves the chain to the next source before reporting the failure, so the
            // next load starts first.
            @Override
            public void onSdkError(OnewaySdkError type, String details) {
                //广告展示失败 type ：错误类型 details:详情
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed : type : " + type + " details : " + details);
            }

        });
        interstitialImageAd.loadAd();
    }

    @Override
    protected void doShow() {
        // Needs doLoad to have created the ad; before that or after release the field is null and
        // this throws.
        interstitialImageAd.show(activity);
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first, then the SDK ad is destroyed and the field cleared, so
        // repeated release calls are harmless here.
        if (interstitialImageAd != null) {
            interstitialImageAd.destory();
            interstitialImageAd = null;
        }
    }
}
