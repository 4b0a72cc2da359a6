/*
 * Loads and shows a OneWay rewarded video ad and turns its callbacks into AdEventListener events.
 * doLoad creates the ad with its listener and starts loadAd. onAdReady marks it loaded, doShow
 * plays it on the activity, and onAdFinish grants the reward only for a completed view. The
 * rewardedAd field ties doLoad, doShow, release and canShowGuide together. A play is always
 * reported, whatever happened to the ad.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayRewardedLoader extends OneWayBaseLoader {

    private OWRewardedAd rewardedAd;

    public OneWayRewardedLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        // The listener goes in with the constructor, before loadAd at the end of this method
        // starts caching the video.
        rewardedAd = new OWRewardedAd(activity, adId, new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                //激励视频缓存成功
                AdLogger.logDebug(tag, "OneWayLoader onAdReady");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow(String details) {
                AdLogger.logDebug(tag, "OneWayLoader onAdShow");
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdClick(String details) {
                //广告点击了
                AdLogger.logDebug(tag, "OneWayLoader onAdClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(String details, OnewayAdCloseType type) {
                //广告关闭
                AdLogger.logDebug(tag, "OneWayLoader onAdClose : type : " + type);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFinish(String details, OnewayAdCloseType type, String extra) {
                AdLogger.logDebug(tag, "OneWayLoader onAdFinish : type : " + type);
                if (listener != null) {
                    // Only a video watched to the end grants the reward; any finish also reports a
                    // close, so a later onAdClose can report close a second time.
                    if (type == OnewayAdCloseType.COMPLETED) {
                        listener.onRewardFinish();
                    }
                    listener.onAdClosed();
                }
            }

            // A failed load or show passes control to the next source first, then records the
            // failure and logs its type and details.
            @Override
            public void onSdkError(OnewaySdkError type, String details) {
                //广告展示失败 type ：错误类型 details:详情
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed : type : " + type + " details : " + details);
            }
        });
        rewardedAd.loadAd();
    }

    @Override
    protected void doShow() {
        // rewardedAd must have been created by doLoad and not cleared by release, or this throws
        // NullPointerException.
        rewardedAd.show(activity);
    }

    @Override
    protected boolean shouldReportPlay() {
        return true;
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first; then the SDK ad is destroyed and the field cleared, so a
        // second release skips it.
        if (rewardedAd != null) {
            rewardedAd.destory();
            rewardedAd = null;
        }
    }

    /**
     * True only while an ad object exists and the SDK reports it ready. It is false before doLoad
     * and after release, and false during loading until the SDK has the ad ready.
     */
    public boolean canShowGuide() {
        return rewardedAd != null && rewardedAd.isReady();
    }
}
