/*
 * Click-guide config returned by the server. The guide is shown when isShow equals 1.
 */
package com.obraren.sceneadsdk.guideClickFullAd.data;

/**
 * 点击引导配置，isShow 为 1 时展示
 */
public class AdGuideBean {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
