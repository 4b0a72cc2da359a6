/*
 * Shows a OneWay splash ad directly in the provided container. Load and show are one SDK call, so
 * doLoad already puts the ad on screen and doShow does nothing. A successful display is the load
 * signal: onAdShow sets adLoaded and reports loaded and then showed. An error moves to the next
 * source, and finish and click are forwarded as closed and clicked.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWaySplashLoader extends OneWayBaseLoader {

    private OWSplashAd splashAd;

    public OneWaySplashLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        AdLogger.logDebug(tag, "OneWayLoader new OWSplashAd");
        // The splash ad is built from the ad id alone; the activity and container are given to
        // show below.
        splashAd = new OWSplashAd(adId);
        // Needs containerProvider and its container to be non-null, which is what initSource
        // checks; otherwise this line throws.
        splashAd.show(activity, containerProvider.getContainer(), new OWSplashAdListener() {
            @Override
            public void onAdShow() {
                //广告展示
                AdLogger.logDebug(tag, "OneWayLoader onAdShow");

                // The splash listener has no ready callback, so the first display is treated as
                // the load, and the listener hears loaded before showed.
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                    listener.onAdShowed();
                }
            }

            // A failed splash moves the chain to the next source, then reports the failure; only
            // the fact of failure is logged, not the type or details.
            @Override
            public void onAdError(OnewaySdkError type, String details) {
                //广告展示失败 type ：错误类型 details:详情
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed");
            }

            @Override
            public void onAdFinish() {
                //广告关闭
                AdLogger.logDebug(tag, "OneWayLoader onAdFinish");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.logDebug(tag, "OneWayLoader onAdClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    @Override
    protected void doShow() {
        // the splash ad is already shown in doLoad
    }

    @Override
    public void release() {
        super.release();
        // No SDK destroy call is made for the splash ad; the reference is only dropped after the
        // base release.
        splashAd = null;
    }

}
