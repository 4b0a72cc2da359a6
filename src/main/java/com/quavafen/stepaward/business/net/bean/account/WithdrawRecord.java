/*
 * Bean for one withdrawal record: the amount as a float, and the time and state kept as server
 * strings that are not parsed here.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * 一条提现记录
 */
public class WithdrawRecord {

    private float money;
    /**
     * Time kept as the server's string, not parsed.
     */
    private String time;
    /**
     * State kept as a raw string, not an enum.
     */
    private String state;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
