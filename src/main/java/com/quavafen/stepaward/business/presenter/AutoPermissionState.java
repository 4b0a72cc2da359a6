/*
 * Tracks two static flags, native auto-start permission handling finished and the H5 page
 * listening, and tells the web page finishAutoPermission under AutoPermissionTag once both are
 * set. The notice comes from whichever setter is called second; reset clears both so it can fire
 * again.
 */
package com.quavafen.stepaward.business.presenter;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 自启动权限状态
 */
public class AutoPermissionState {

    private static boolean permissionDone, listenerReady;

    /**
     * 权限发送已经完成
     */
    public static void setPermissionDone(boolean permissionDone) {
        AutoPermissionState.permissionDone = permissionDone;
        if (listenerReady) {
            AdConfigManager.notifyWebPage("AutoPermissionTag", "finishAutoPermission");
        }
    }

    /**
     * h5 监听已经完成
     */
    public static void setListenerReady(boolean listenerReady) {
        AutoPermissionState.listenerReady = listenerReady;
        if (permissionDone) {
            AdConfigManager.notifyWebPage("AutoPermissionTag", "finishAutoPermission");
        }
    }

    /**
     * 需要重置
     */
    public static void reset() {
        permissionDone = false;
        listenerReady = false;
    }
}
