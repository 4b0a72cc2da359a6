/*
 * Bean for the withdrawal config response. It holds the list of amount tiers, each pairing a money
 * amount with a coin cost and a visibility flag, plus the optional guided-withdrawal block.
 * UserApi.getWithdrawConfig delivers it.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * 提现配置：金额档位与引导提现
 */
public class WithdrawConfig {

    /**
     * Amount tiers in the order received; null if never set.
     */
    private List<WithdrawListBean> withdrawList;
    /**
     * Guided-withdrawal info; null when absent.
     */
    private JbbWithdrawAbInfo jbbWithdrawAb;

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawListBean> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public JbbWithdrawAbInfo getJbbWithdrawAb() {
        return jbbWithdrawAb;
    }

    public void setJbbWithdrawAb(JbbWithdrawAbInfo jbbWithdrawAb) {
        this.jbbWithdrawAb = jbbWithdrawAb;
    }

    /**
     * One tier: the money paid out, its coin cost and whether it is shown.
     */
    public static class WithdrawListBean {

        private float money;
        private int coin;
        /**
         * Whether this tier is displayed; false by default.
         */
        private boolean show;

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
