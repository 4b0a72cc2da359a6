/*
 * Shared load path for the Hong Yi loaders. It requests the material with request method 0, parses
 * it into HyAdData, pairs it with a handle and passes the result to onAdReceived, while errors go
 * to onLoadFailed. Subclasses choose the display through doShow and may override the two hooks, as
 * HyAdViewLoader and HyTechRetryLoader do.
 */
package com.obraren.sceneadsdk.ad.loader.vendor;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.alibaba.fastjson.JSON;
import com.obraren.hytechad.bean.BaseResult;
import com.obraren.hytechad.bean.HyAdData;
import com.obraren.sceneadsdk.ad.data.adapter.HongYiAdData;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

/**
 * 鸿一广告：从广告交易服务取素材，handle 负责曝光与点击
 */
public abstract class HongYiBaseLoader extends BaseAdLoader {

    public HongYiBaseLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Example URL: unit id 9 gives ".../scenead_hytech_service/api/ad/9".
        NetRequester.builder(activity).method(0)
                .url(NetHost.getBaseUrl() + "scenead_hytech_service/api/ad/" + adUnitId)
                .success(response -> {
                    HyAdData data = JSON.parseObject(response.toString(), HyAdData.class);
                    // When bound to a view, the handle reports a show at once and then sets a
                    // click listener that reports each tap. Binding twice reports two shows and
                    // replaces the earlier listener.
                    onAdReceived(new BaseResult<>(data, view -> {
                        listener.onAdShowed();
                        view.setOnClickListener(v -> listener.onAdClicked());
                    }));
                })
                .fail(error -> onLoadFailed(String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    /**
     * Default result handling: wrap the result as HongYiAdData, then announce the load.
     * HyAdViewLoader's override keeps the same order of setting adData before calling onAdLoaded.
     */
    protected void onAdReceived(BaseResult<HyAdData> result) {
        adData = new HongYiAdData(result, listener);
        listener.onAdLoaded();
    }

    /**
     * Calls loadNext before reporting, the same order as the other loaders.
     */
    protected void onLoadFailed(String message) {
        loadNext();
        reportLoadFail(message);
    }
}
