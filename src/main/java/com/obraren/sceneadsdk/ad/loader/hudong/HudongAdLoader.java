/*
 * Fetches an interactive-ad entry from the server with request method 0, at the base URL plus a
 * path ending in the ad unit id. The response text is parsed with fastjson into HuDongAdInfo and
 * wrapped as HuDongAdData before the load is announced. On show the data is added to the
 * container. Errors call loadNext first and then report the failure.
 */
package com.obraren.sceneadsdk.ad.loader.hudong;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.ad.data.adapter.HuDongAdData;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.hudong_ad.data.HuDongAdInfo;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

/**
 * 互动广告：从服务器取活动入口，以原生样式放入容器
 */
public class HudongAdLoader extends BaseAdLoader {

    public HudongAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // The URL is the base host, then the path, then adUnitId. For example, unit id 42 gives
        // ".../api/hudong/ad/42", and a null id is joined as the text "null".
        NetRequester.builder(activity).method(0)
                .url(NetHost.getBaseUrl() + "scenead_core_service/api/hudong/ad/" + adUnitId)
                .success(response -> {
                    // The response is converted to a string and parsed again into the typed info
                    // object; adData is set before listeners hear of the load.
                    adData = new HuDongAdData(JSON.parseObject(response.toString(), HuDongAdInfo.class), listener);
                    listener.onAdLoaded();
                })
                .fail(error -> {
                    // Moving on comes first, then the report.
                    loadNext();
                    // String.valueOf turns a null message into "null" instead of throwing.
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
