/*
 * Same two-flag handshake as for auto-start: eye-protection setup finishing and the H5 listener
 * being ready, in either order, send finishAutoPermission under EyeProtectTag from whichever
 * setter is called second. reset clears both flags so the handshake starts over.
 */
package com.quavafen.stepaward.business.presenter;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 护眼功能状态
 */
public class EyeProtectState {

    private static boolean eyeProtectDone, eyeProtectReady;

    /**
     * 护眼设置已经完成
     */
    public static void setEyeProtectDone(boolean eyeProtectDone) {
        EyeProtectState.eyeProtectDone = eyeProtectDone;
        if (eyeProtectReady) {
            AdConfigManager.notifyWebPage("EyeProtectTag", "finishAutoPermission");
        }
    }

    /**
     * h5 监听已经完成
     */
    public static void setEyeProtectReady(boolean eyeProtectReady) {
        EyeProtectState.eyeProtectReady = eyeProtectReady;
        if (eyeProtectDone) {
            AdConfigManager.notifyWebPage("EyeProtectTag", "finishAutoPermission");
        }
    }

    /**
     * 需要重置
     */
    public static void reset() {
        eyeProtectDone = false;
        eyeProtectReady = false;
    }
}
