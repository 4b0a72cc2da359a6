/*
 * Marks itself ready in its constructor, so it needs no init call; init does nothing, no position
 * type counts as video, and every type may be cached under the type name commonad.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 通用广告源
 */
public class CommonAdSource extends AdSource {

    public CommonAdSource() {
        initSucceed();
    }

    @Override
    public void init(Context application, AdInitConfig initConfig) {

    }

    @Override
    public String getSourceType() {
        return "commonad";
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
