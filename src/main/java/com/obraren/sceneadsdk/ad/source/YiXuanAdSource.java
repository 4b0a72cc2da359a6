/*
 * Source of type YiXuan whose init feeds the oaid from AdConfigManager params, the global debug
 * flag, and the YiXuan app id and key from the init config into an e_2 call chain ending with the
 * application context, then marks the source ready. Position types 5 and 6 count as video; no type
 * may be cached.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.bravevan.e_2;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: YiXuan 广告源
 */
public class YiXuanAdSource extends AdSource {

    @Override
    public void init(Context application, AdInitConfig initConfig) {
        e_2.a().c(AdConfigManager.getParams().getOaid())
                .a(AdConfigManager.isDebug())
                .c(false)
                .d(null)
                .e(null)
                .f(initConfig.getYiXuanAppId())
                .g(initConfig.getYiXuanAppKey())
                .a(application);
        // Reached only after the whole chain returns; an exception there leaves isReady false.
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return "YiXuan";
    }

    @Override
    public boolean isVideoAd(int positionType) {
        return positionType == 5 || positionType == 6;
    }

    @Override
    public boolean canCache(int positionType) {
        return false;
    }
}
