/*
 * Serializable red-packet claim result with plain accessors: the awarded coins as text, the coin
 * balance as an int and a withdraw limit.
 */
package com.quavafen.stepaward.module.dialog.sign;

import java.io.Serializable;

public class RedPacketRewardBean implements Serializable {
    private String awardCoin;

    private int coin;

    /**
     * Boxed so it can be null; callers replace null with -1.
     */
    private Double withdrawLimit;

    public String getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(String awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public Double getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(Double withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }
}
