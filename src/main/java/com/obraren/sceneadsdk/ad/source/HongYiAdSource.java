/*
 * Source for the HongYi network: init turns off HytechAdSettings debug, starts HyAdXOpenSdk with
 * the HongYi app id from the init config, then marks the source ready. Position types 1 and 4
 * count as video; every type may be cached.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.obraren.hytechad.HytechAdSettings;
import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: HongYi 广告源
 */
public class HongYiAdSource extends AdSource {

    @Override
    public void init(Context application, AdInitConfig initConfig) {
        HytechAdSettings.setDebug(false);
        HyAdXOpenSdk.getInstance().init(application, initConfig.getHongYiAppId());
        // Reached only if both SDK calls return normally; if either throws, isReady stays false.
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return "HongYi";
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return positionType == 1 || positionType == 4;
    }

    @Override
    public boolean canCache(int positionType) {
        return true;
    }
}
