/*
 * Mutable holder for one sign-in reward dialog: the reward amount and unit, the sign-in day count,
 * the rmb text, whether doubling is offered, and the coin source fields. There is no validation,
 * so until they are set the ints are 0, showDouble is false and the strings are null.
 */
package com.quavafen.stepaward.module.sign;

/**
 * 签到奖励弹窗的配置：奖励、签到天数和是否可翻倍
 */
public class SignInDialogBean {

    private int reward;
    private int signDay;
    /**
     * rmb is kept as text, so any formatting is done by whoever sets it.
     */
    private String rmb;
    private String rewardUnit;
    private boolean showDouble;
    private String coinFrom;
    private String fromTitle;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }
}
