/*
 * Loads and shows a OneWay interactive ad, turning each SDK callback into the matching
 * AdEventListener call. doLoad builds the ad with its listener and then calls loadAd, so readiness
 * arrives later through onAdReady, and doShow displays it on the same activity. The interactiveAd
 * field is shared by doLoad, doShow and release, so doShow needs doLoad to have run and release
 * not to have run.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import mobi.oneway.export.Ad.OWInteractiveAd;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayInteractiveLoader extends OneWayBaseLoader {

    private OWInteractiveAd interactiveAd;

    public OneWayInteractiveLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        // The listener is given at construction, so it is in place before loadAd below starts the
        // request.
        interactiveAd = new OWInteractiveAd(activity, adId, new OWInteractiveAdListener() {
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
            public void onReward(String details) {
                AdLogger.logDebug(tag, "OneWayLoader onAdReward " + details);
                if (listener != null) {
                    // A reward reports both reward finished and closed at once; an onAdClose that
                    // follows reports closed again.
                    listener.onRewardFinish();
                    listener.onAdClosed();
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

            // Any SDK error hands off to the next source first, then reports a load failure tagged
            // onAdFailed and logs the error type and details.
            @Override
            public void onSdkError(OnewaySdkError type, String details) {
                //广告展示失败 type ：错误类型 details:详情
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed : type : " + type + " details : " + details);
            }

        });
        interactiveAd.loadAd();
    }

    @Override
    protected void doShow() {
        // interactiveAd is null before doLoad and after release, so calling show at either time
        // throws NullPointerException.
        interactiveAd.show(activity);
    }

    @Override
    public void release() {
        super.release();
        // The SDK ad is destroyed after the base release and the field is cleared, so a second
        // release skips this block.
        if (interactiveAd != null) {
            interactiveAd.destory();
            interactiveAd = null;
        }
    }
}
