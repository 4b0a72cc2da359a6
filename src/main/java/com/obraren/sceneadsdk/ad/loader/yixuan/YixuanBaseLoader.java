/*
 * Shared base for the aggregation-SDK loaders. It builds the adapter config from the app-wide
 * YiXuan app id and this loader's ad unit id, and routes a failure to the next loader before
 * reporting it.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.bravevan.model.AdSourceConfig;

/**
 * 易选聚合广告：通过聚合 SDK 的广告适配器加载
 */
public abstract class YixuanBaseLoader extends BaseAdLoader {

    public YixuanBaseLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    /** 广告源是否已初始化 */
    protected boolean initSource() {
        // A missing source counts the same as one that is not ready.
        return getAdSource() != null && getAdSource().isReady();
    }

    protected AdSourceConfig buildSourceConfig() {
        AdSourceConfig config = new AdSourceConfig();
        // Read from AdConfigManager's static params, so AdConfigManager.init must have run first;
        // before that getParams returns null and this line throws NullPointerException.
        config.mediaId = AdConfigManager.getParams().getYiXuanAppId();
        config.adspotId = adUnitId;
        return config;
    }

    /** 加载失败，交给下一个加载器 */
    protected void onLoadFailed(String message) {
        // The next loader is started first and the failure is reported afterwards.
        loadNext();
        reportLoadFail(message);
    }
}
