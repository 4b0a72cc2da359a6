/*
 * Reuses FoxAdLoader's load path unchanged and differs only in how it displays: it calls
 * showNativeInteraction instead of adding the ad to the container.
 */
package com.obraren.sceneadsdk.ad.loader.fox;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 推啊全屏广告：与互动广告同样加载，以倒计时的原生插屏展示，点击打开活动页
 */
public class FoxVideoAdLoader extends FoxAdLoader {

    public FoxVideoAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    /**
     * This override is the only difference from the parent.
     */
    @Override
    protected void doShow() {
        showNativeInteraction();
    }
}
