/*
 * Returns the fixed reward unit shown with SDK rewards.
 */
package com.obraren.sceneadsdk.reward;

/**
 * 奖励的单位
 */
public class RewardUnitHelper {

    public static String getDefaultRewardUnit() {
        return "金币";
    }
}
