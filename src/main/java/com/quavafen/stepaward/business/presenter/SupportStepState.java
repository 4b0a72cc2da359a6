/*
 * Passes to the H5 page, under AppIsSupportStepTag, whether system step counting is supported, as
 * the text true or false. The value is sent by whichever comes second of the native result
 * (setSupportStep) and the page listener (setStepReady); reset clears all three flags.
 */
package com.quavafen.stepaward.business.presenter;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 是否支持系统计步的状态
 */
public class SupportStepState {

    private static boolean stepReady, stepDone, supportStep;

    public static void setSupportStep(boolean stepDone, boolean supportStep) {
        SupportStepState.stepDone = stepDone;
        SupportStepState.supportStep = supportStep;
        if (stepReady) {
            AdConfigManager.notifyWebPage("AppIsSupportStepTag", "" + supportStep);
        }
    }

    /**
     * h5 监听已经完成
     */
    public static void setStepReady(boolean stepReady) {
        SupportStepState.stepReady = stepReady;
        if (stepDone) {
            AdConfigManager.notifyWebPage("AppIsSupportStepTag", "" + supportStep);
        }
    }

    /**
     * 需要重置
     */
    public static void reset() {
        stepDone = false;
        stepReady = false;
        supportStep = false;
    }
}
