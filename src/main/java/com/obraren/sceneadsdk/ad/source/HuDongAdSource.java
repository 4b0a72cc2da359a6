/*
 * Source of type HuDong that is ready from construction because its constructor calls initSucceed;
 * init is empty, no position type is treated as video, and all types may be cached.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 互动广告
 */
public class HuDongAdSource extends AdSource {

    public HuDongAdSource() {
        initSucceed();
    }

    @Override
    public void init(Context application, AdInitConfig initConfig) {

    }

    @Override
    public String getSourceType() {
        return "HuDong";
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return false;
    }

    @Override
    public boolean canCache(int positionType) {
        return true;
    }
}
