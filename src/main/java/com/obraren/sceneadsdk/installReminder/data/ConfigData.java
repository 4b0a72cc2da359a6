/*
 * Install-reward guide config parsed from the server: an on/off switch, a protection period in
 * seconds and a daily guide count.
 */
package com.obraren.sceneadsdk.installReminder.data;

/**
 * 安装奖励引导的配置
 */
public class ConfigData {

    /**
     * Whether the install-reward guide is enabled.
     */
    private boolean guideSwitch;
    /** 首次打开应用后多少秒内不引导 */
    private int guideProtect;
    /** 每天引导的次数 */
    private int guideRewardNumber;

    public boolean isGuideSwitch() {
        return guideSwitch;
    }

    public void setGuideSwitch(boolean guideSwitch) {
        this.guideSwitch = guideSwitch;
    }

    public int getGuideProtect() {
        return guideProtect;
    }

    public void setGuideProtect(int guideProtect) {
        this.guideProtect = guideProtect;
    }

    public int getGuideRewardNumber() {
        return guideRewardNumber;
    }

    public void setGuideRewardNumber(int guideRewardNumber) {
        this.guideRewardNumber = guideRewardNumber;
    }
}
