/*
 * Loads an ad through the FoxCustomerTm SDK using the loader's ad unit id. The returned JSON and
 * the SDK object are wrapped together in FoxAdData, and showing adds that data to the container.
 * On failure the loader calls loadNext and then reports the message.
 */
package com.obraren.sceneadsdk.ad.loader.fox;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.obraren.sceneadsdk.ad.data.adapter.FoxAdData;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;

import org.json.JSONObject;

/**
 * 推啊互动广告：取到广告 JSON 后以原生样式放入容器，点击打开活动页
 */
public class FoxAdLoader extends BaseAdLoader {

    public FoxAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // A new SDK object is made for each load and handed to FoxAdData along with the JSON.
        FoxCustomerTm customerTm = new FoxCustomerTm(activity);
        customerTm.loadAd(adUnitId, new FoxCustomerTm.FoxListener() {
            @Override
            public void onReceiveAd(JSONObject ad) {
                // adData is assigned before onAdLoaded, so a listener that reacts to the load
                // already finds the material stored.
                adData = new FoxAdData(ad, customerTm, listener);
                listener.onAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(String message) {
                // loadNext runs before reportLoadFail, so the next source is started before this
                // failure is reported.
                loadNext();
                reportLoadFail(message);
            }
        });
    }

    @Override
    protected void doShow() {
        addToContainer();
    }
}
