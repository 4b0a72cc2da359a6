/*
 * Sends finishLaunchAd under AppTag when the main page, config and launch ad flags are all true;
 * each setter rechecks through tryFinish, so any order works.
 */
package com.quavafen.stepaward.business.presenter;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 记录开屏页状态
 */
public class LaunchAdState {

    private static boolean mainReady, adShown;
    private static boolean configReady;

    public static void setMainReady(boolean mainReady) {
        LaunchAdState.mainReady = mainReady;
        tryFinish();
    }

    public static void setConfigReady(boolean configReady) {
        LaunchAdState.configReady = configReady;
        tryFinish();
    }

    public static void setAdShown(boolean adShown) {
        LaunchAdState.adShown = adShown;
        tryFinish();
    }

    public static void tryFinish() {
        if (adShown && mainReady && configReady) {
            // 启动页完毕
            AdConfigManager.notifyWebPage("AppTag", "finishLaunchAd");
        }
    }

    /**
     * Leaves configReady as it is, so after a reset only the main page and ad flags must be set
     * again.
     */
    public static void reset() {
        mainReady = false;
        adShown = false;
    }
}
