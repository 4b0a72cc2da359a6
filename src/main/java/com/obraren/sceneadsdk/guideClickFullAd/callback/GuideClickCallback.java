package com.obraren.sceneadsdk.guideClickFullAd.callback;

import com.obraren.sceneadsdk.guideClickFullAd.data.AdGuideBean;

/**
 * Receives the parsed click-guide config, or a failure message.
 */
public interface GuideClickCallback {

    void onSuccess(AdGuideBean guideBean);

    void onFail(String fail);
}
