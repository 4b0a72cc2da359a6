/*
 * Web activity whose only customization is its page address, built from the shared base URL.
 */
package com.obraren.sceneadsdk.ad.loader.pipigame;

import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.web.SceneWebActivity;

/**
 * 皮皮游戏：SDK 的游戏网页
 */
public class PipiGameActivity extends SceneWebActivity {

    @Override
    protected String getUrl() {
        return NetHost.getBaseUrl() + "scenead_frontend_service/pipigame";
    }
}
