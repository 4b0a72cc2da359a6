/*
 * Source of type tuia2, in lower case, that is ready from construction through its constructor's
 * initSucceed call; init is empty, nothing counts as video and every position type may be cached.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 推啊 tuia2 广告源
 */
public class Tuia2AdSource extends AdSource {

    public Tuia2AdSource() {
        initSucceed();
    }

    @Override
    public void init(Context application, AdInitConfig initConfig) {

    }

    @Override
    public String getSourceType() {
        return "tuia2";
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
