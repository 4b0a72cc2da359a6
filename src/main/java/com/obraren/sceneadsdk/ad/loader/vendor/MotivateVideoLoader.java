/*
 * Hong Yi reward ad that keeps the base load path and shows through showNativeInteraction.
 */
package com.obraren.sceneadsdk.ad.loader.vendor;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 鸿一激励广告：倒计时的原生插屏
 */
public class MotivateVideoLoader extends HongYiBaseLoader {

    public MotivateVideoLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    /**
     * Identical to ImageAdLoader apart from the class; no reward event is sent from this loader.
     */
    @Override
    protected void doShow() {
        showNativeInteraction();
    }
}
