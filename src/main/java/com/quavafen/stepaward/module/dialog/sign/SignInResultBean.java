/*
 * Holds the response of a sign-in request as a Serializable bean with plain getters and setters.
 * On a successful normal sign, SignInDialogActivity reads the multiple, the award coin and the
 * optional JumpModule to build the result dialog route. The nested StepSignInInfo holds a step
 * count and a step target.
 */
package com.quavafen.stepaward.module.dialog.sign;

import java.io.Serializable;

/**
 * Fields are private and reached only through their getters and setters.
 */
public class SignInResultBean implements Serializable {

    /**
     * 签到天数
     */
    private int signCount;

    /**
     * The boolean getter is named isDailyFirstSign rather than getDailyFirstSign.
     */
    private boolean dailyFirstSign;

    /**
     * 货币名称
     */
    private String coinName;

    /**
     * 签到获得的金币数量
     */
    private int signInAwardCoin;

    private long systemTime;

    private StepSignInInfo stepSignInInfo;

    /**
     * 当前签到倍数
     */
    private int signInMultiple;

    /**
     * 当前金币数量
     */
    private int coin;

    /**
     * 提现进度剩余元
     */
    private Double withdrawLimit;

    private String result;

    /**
     * 跳转相关
     */
    private JumpModule jumpModule;

    /**
     * Optional part of the response; when it is null, the result dialog is opened without jump
     * extras.
     */
    public static class JumpModule implements Serializable {

        /**
         * 跳转类型
         */
        private int jumpType;

        /**
         * 跳转的url
         */
        private String jumpUrl;

        /**
         * Sent to the result dialog as the "jumpType" int extra.
         */
        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        /**
         * Sent to the result dialog as the "jumpUrl" string extra.
         */
        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    public JumpModule getJumpModule() {
        return jumpModule;
    }

    public void setJumpModule(JumpModule jumpModule) {
        this.jumpModule = jumpModule;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    /**
     * Sent to the result dialog as the "rewardCoin" int extra.
     */
    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public StepSignInInfo getStepSignInInfo() {
        return stepSignInInfo;
    }

    public void setStepSignInInfo(StepSignInInfo stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
    }

    /**
     * Sent to the result dialog as the "multiple" int extra.
     */
    public int getSignInMultiple() {
        return signInMultiple;
    }

    public void setSignInMultiple(int signInMultiple) {
        this.signInMultiple = signInMultiple;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * Returns a boxed Double that can be null, and unboxing a null to double throws
     * NullPointerException.
     */
    public Double getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(Double withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public boolean isDailyFirstSign() {
        return dailyFirstSign;
    }

    public void setDailyFirstSign(boolean dailyFirstSign) {
        this.dailyFirstSign = dailyFirstSign;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * A pair of step figures, the count so far and the target, carried inside the result.
     */
    public static class StepSignInInfo {

        private int stepCount;

        private int stepTarget;

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getStepTarget() {
            return stepTarget;
        }

        public void setStepTarget(int stepTarget) {
            this.stepTarget = stepTarget;
        }


    }
}
