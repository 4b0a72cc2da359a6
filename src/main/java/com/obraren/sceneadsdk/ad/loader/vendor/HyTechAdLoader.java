/*
 * Hong Yi feed loader that keeps the base load path and shows by adding the ad to the container.
 */
package com.obraren.sceneadsdk.ad.loader.vendor;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 鸿一信息流：原生样式放入容器
 */
public class HyTechAdLoader extends HongYiBaseLoader {

    public HyTechAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    /**
     * Identical to BannerAdLoader and SplashAdLoader apart from the class.
     */
    @Override
    protected void doShow() {
        addToContainer();
    }
}
