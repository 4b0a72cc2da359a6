/*
 * Bean for the guided-withdrawal block of the withdrawal config. It carries a group label,
 * progress as num out of total, an amount, a button label, a countdown and a flag that allows
 * withdrawal. Each field keeps its Java default (null, 0 or false) until its setter is called.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * 引导提现：分组、进度、金额与倒计时
 */
public class JbbWithdrawAbInfo {

    private String group;
    /**
     * Progress count, read against total; for example 3 of 5.
     */
    private int num;
    private int total;
    private float money;
    private String buttonText;
    /**
     * Countdown length held as a long, named in seconds.
     */
    private long countDownSecs;
    /**
     * Whether a withdrawal is allowed right now; false by default.
     */
    private boolean canWithdraw;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public long getCountDownSecs() {
        return countDownSecs;
    }

    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }
}
