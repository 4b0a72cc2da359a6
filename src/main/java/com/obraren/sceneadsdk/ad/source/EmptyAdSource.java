/*
 * Placeholder source of type EMPTY that overrides isReady to return true whatever the inherited
 * flag holds, so initSucceed and initFailed have no visible effect. init does nothing, and it
 * reports no video and no caching for any position type.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @description 空的广告源
 */
public class EmptyAdSource extends AdSource {

    @Override
    public void init(Context application, AdInitConfig initConfig) {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getSourceType() {
        return "EMPTY";
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return false;
    }

    @Override
    public boolean canCache(int positionType) {
        return false;
    }
}
