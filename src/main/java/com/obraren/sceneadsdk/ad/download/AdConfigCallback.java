/*
 * Receives the result of a position-config request through two callbacks, one carrying a
 * PositionConfigBean and one carrying a text message.
 */
package com.obraren.sceneadsdk.ad.download;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;

/**
 * @Description: 广告配置回调
 */
public interface AdConfigCallback {

    void onPositionConfig(PositionConfigBean bean);

    void onMessage(String message);

}
