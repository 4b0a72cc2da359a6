/*
 * Bean for the new-user guide reward: a flag that checks for a watched ad and the reward kept as a
 * string.
 */
package com.quavafen.stepaward.business.net.bean.guide;

/**
 * 新人引导奖励
 */
public class GuideRewardInfo {

    private boolean checkWatchAd;
    /**
     * Reward held as a String, so callers convert it themselves if they need a number.
     */
    private String newUserReward;

    public boolean isCheckWatchAd() {
        return checkWatchAd;
    }

    public void setCheckWatchAd(boolean checkWatchAd) {
        this.checkWatchAd = checkWatchAd;
    }

    public String getNewUserReward() {
        return newUserReward;
    }

    public void setNewUserReward(String newUserReward) {
        this.newUserReward = newUserReward;
    }
}
