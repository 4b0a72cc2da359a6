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
 * 推啊全屏广告：倒计时的原生插屏，点击打开活动页
 */
public class FoxVideoAdLoader extends BaseAdLoader {

    public FoxVideoAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        FoxCustomerTm customerTm = new FoxCustomerTm(activity);
        customerTm.loadAd(adUnitId, new FoxCustomerTm.FoxListener() {
            @Override
            public void onReceiveAd(JSONObject ad) {
                adData = new FoxAdData(ad, customerTm, listener);
                listener.onAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(String message) {
                loadNext();
                reportLoadFail(message);
            }
        });
    }

    @Override
    protected void doShow() {
        showNativeInteraction();
    }
}
