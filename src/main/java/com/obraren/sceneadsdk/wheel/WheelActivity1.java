/*
 * Web page that loads the wheel path under NetHost's base URL instead of the intent's htmlUrl.
 */
package com.obraren.sceneadsdk.wheel;

import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.web.SceneWebActivity;

/**
 * 幸运转盘：SDK 的转盘网页
 */
public class WheelActivity1 extends SceneWebActivity {

    @Override
    protected String getUrl() {
        return NetHost.getBaseUrl() + "scenead_frontend_service/wheel";
    }
}
