/*
 * Carries a user's sign-in state as serializable fields with plain getters and setters and no
 * logic: counters, timestamps, flags and a coin amount. No setter checks its input, so negative
 * counts or a next sign time before the last sign are stored as given. With no declared
 * serialVersionUID, Java derives one from the class shape, so adding or renaming fields changes
 * it.
 */
package com.quavafen.stepaward.module.dialog.sign;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private int signCount;
    private int signRemainCount;
    /**
     * Held as a long like nextSignTimeMillis, though its unit is not stated in this class.
     */
    private long lastSign;
    //下一次签到时间，时间戳毫秒
    private long nextSignTimeMillis;
    private int receiveTwoCoupon;
    private int receiveThreeCoupon;
    private boolean signReminderStatus;

    /**
     * The flag and the coin amount are independent; nothing here clears the coin when the flag is
     * false.
     */
    private boolean showCommonSign;
    private int commonSignInCoin;

    /**
     * Stored as given; this class never compares it with anything.
     */
    private int userVersionCode;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getSignRemainCount() {
        return signRemainCount;
    }

    public void setSignRemainCount(int signRemainCount) {
        this.signRemainCount = signRemainCount;
    }

    public long getLastSign() {
        return lastSign;
    }

    public void setLastSign(long lastSign) {
        this.lastSign = lastSign;
    }

    public long getNextSignTimeMillis() {
        return nextSignTimeMillis;
    }

    public void setNextSignTimeMillis(long nextSignTimeMillis) {
        this.nextSignTimeMillis = nextSignTimeMillis;
    }

    public int getReceiveTwoCoupon() {
        return receiveTwoCoupon;
    }

    public void setReceiveTwoCoupon(int receiveTwoCoupon) {
        this.receiveTwoCoupon = receiveTwoCoupon;
    }

    public int getReceiveThreeCoupon() {
        return receiveThreeCoupon;
    }

    public void setReceiveThreeCoupon(int receiveThreeCoupon) {
        this.receiveThreeCoupon = receiveThreeCoupon;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    public void setSignReminderStatus(boolean signReminderStatus) {
        this.signReminderStatus = signReminderStatus;
    }

    public boolean isShowCommonSign() {
        return showCommonSign;
    }

    public void setShowCommonSign(boolean showCommonSign) {
        this.showCommonSign = showCommonSign;
    }

    public int getCommonSignInCoin() {
        return commonSignInCoin;
    }

    public void setCommonSignInCoin(int commonSignInCoin) {
        this.commonSignInCoin = commonSignInCoin;
    }

    public int getUserVersionCode() {
        return userVersionCode;
    }

    public void setUserVersionCode(int userVersionCode) {
        this.userVersionCode = userVersionCode;
    }
}
