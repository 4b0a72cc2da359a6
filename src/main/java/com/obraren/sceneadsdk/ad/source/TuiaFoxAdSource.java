/*
 * Source of type TuiaFox that starts FoxSDK during init and then marks itself ready. It reports no
 * video position types and allows caching for all of them.
 */
package com.obraren.sceneadsdk.ad.source;

import android.content.Context;

import com.lechuan.midunovel.view.FoxSDK;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 推啊Fox广告
 */
public class TuiaFoxAdSource extends AdSource {

    @Override
    public void init(Context application, AdInitConfig initConfig) {
        // Uses the context held by AdConfigManager, not the application argument passed to init.
        FoxSDK.init(AdConfigManager.getApplication());
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return "TuiaFox";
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
