/*
 * Fetches an ad from the server with request method 0, at the base URL plus a path ending in the
 * ad unit id. It wraps the raw response as FoxAdData and adds it to the container on show. Failure
 * calls loadNext and then reports the error text.
 */
package com.obraren.sceneadsdk.ad.loader.tuia;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.ad.data.adapter.FoxAdData;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

/**
 * 推啊 H5 广告：从服务器取广告 JSON，以原生样式放入容器，点击打开活动页
 */
public class TuiaAdLoader extends BaseAdLoader {

    public TuiaAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Example: unit id 7 requests ".../api/tuia/ad/7"; a null id would be appended as "null".
        NetRequester.builder(activity).method(0)
                .url(NetHost.getBaseUrl() + "scenead_core_service/api/tuia/ad/" + adUnitId)
                .success(response -> {
                    // The raw response is passed without parsing, with null where FoxAdLoader
                    // passes its FoxCustomerTm, since this path uses no SDK object.
                    adData = new FoxAdData(response, null, listener);
                    listener.onAdLoaded();
                })
                .fail(error -> {
                    loadNext();
                    // String.valueOf keeps a null error message from throwing.
                    reportLoadFail(String.valueOf(error.getMessage()));
                })
                .build()
                .request();
    }

    @Override
    protected void doShow() {
        addToContainer();
    }
}
