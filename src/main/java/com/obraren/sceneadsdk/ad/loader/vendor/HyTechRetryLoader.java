/*
 * Adds one retry to the Hong Yi load. The first failure reloads through doLoad, and the second
 * goes to the parent's loadNext-and-report path.
 */
package com.obraren.sceneadsdk.ad.loader.vendor;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 鸿一信息流：失败时重试一次，原生样式放入容器
 */
public class HyTechRetryLoader extends HongYiBaseLoader {

    /**
     * Never reset, so one loader instance retries only once in its lifetime.
     */
    private boolean retried;

    public HyTechRetryLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void onLoadFailed(String message) {
        if (retried) {
            super.onLoadFailed(message);
        } else {
            retried = true;
            // Retries with the same URL and unit id at once, with no delay.
            doLoad();
        }
    }

    @Override
    protected void doShow() {
        addToContainer();
    }
}
