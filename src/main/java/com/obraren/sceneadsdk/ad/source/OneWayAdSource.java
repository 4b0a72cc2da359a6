/*
 * Source for the OneWay network: init configures OnewaySdk with the publish id and the debug flag
 * from the init config, then marks the source ready. Position types 2 and 3 count as video, and no
 * type may be cached.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;
import mobi.oneway.export.Ad.OnewaySdk;

/**
 * @Description: OneWay 广告源
 */
public class OneWayAdSource extends AdSource {

    @Override
    public void init(Context application, AdInitConfig initConfig) {
        OnewaySdk.configure(application, initConfig.getOneWayPublishId());
        OnewaySdk.setDebugMode(initConfig.isDebug());
        // If configure or setDebugMode throws, this line is skipped and the source stays not
        // ready.
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return "OneWay";
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return positionType == 3 || positionType == 2;
    }

    @Override
    public boolean canCache(int positionType) {
        return false;
    }
}
