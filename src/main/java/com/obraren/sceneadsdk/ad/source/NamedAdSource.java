/*
 * Source whose type name is supplied by the caller. It never calls initSucceed itself, so isReady
 * stays false until other code calls it; init does nothing, and it reports no video and no caching
 * for any position type.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 指定类型名称的广告源
 */
public class NamedAdSource extends AdSource {

    /**
     * Stored as given, null included, and returned unchanged by getSourceType.
     */
    private String sourceType;

    public NamedAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }


    @Override
    public boolean isVideoAd(int positionType) {
        return false;
    }

    @Override
    public boolean canCache(int positionType) {
        return false;
    }

    @Override
    public void init(Context application, AdInitConfig initConfig) {

    }
}
