/*
 * Loads a native ad for adId from the shared ZhikeAdLoader. On success it hands off to the base
 * class's handleAdLoaded, which fills stats, wraps the ad in ZhiKeAdData, sets adLoaded and
 * notifies the listener. Failure falls back with loadNext and then reports the message. doShow
 * places the ad through BaseAdLoader's addToContainer.
 */
package com.obraren.sceneadsdk.ad.loader.zhike;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeLoadCallback;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 直客广告 - 原生
 */
public class ZhikeNativeLoader extends ZhikeBaseLoader {

    public ZhikeNativeLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        AdLogger.logInfo(tag, "直客广告 原生 开始加载");
        initSource().loadNativeAd(adId, new ZhikeLoadCallback<ZhiKeAd>() {

            @Override
            public void onLoaded(ZhiKeAd ad, AdPlanDto adItemBean) {
                AdLogger.logInfo(tag, "直客广告 原生 加载成功");
                handleAdLoaded(ad, adItemBean);
            }

            @Override
            public void onFailed(String msg) {
                // String concatenation logs a null msg as "null".
                AdLogger.logError(tag, "" + msg);
                // The fallback starts before the failure is reported, matching the banner and
                // splash loaders.
                loadNext();
                reportLoadFail(msg);
            }
        });
    }

    @Override
    protected void doShow() {
        addToContainer();
    }

}
