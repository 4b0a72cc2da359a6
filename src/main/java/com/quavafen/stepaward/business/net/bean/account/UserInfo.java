/*
 * Bean for the user info response: nickname, coin balance, sign-in count, a flag for the
 * invite-code button, the "my" page config entries, and texts for withdrawal failure and a popup.
 * UserApi.getMyInfo stores an instance of it through LoginUtils before it reaches the caller.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * 用户信息：金币、签到天数、我的页配置与弹窗文案
 */
public class UserInfo {

    private String nickName;
    /**
     * Coin balance as an int; 0 when never set.
     */
    private int coin;
    /**
     * Number of sign-in days.
     */
    private int signCount;
    /**
     * Whether the page should show the button for entering an invite code.
     */
    private boolean showInvitedCodeButton;
    /**
     * Config entries kept as plain Objects, so no element type is enforced and readers must cast.
     */
    private List<Object> myViewConfigList;
    /**
     * Text for a failed withdrawal.
     */
    private String withdrawFailureContent;
    /**
     * Title and content for a popup, both null until set.
     */
    private String popUpTitle;
    private String popUpContent;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isShowInvitedCodeButton() {
        return showInvitedCodeButton;
    }

    public void setShowInvitedCodeButton(boolean showInvitedCodeButton) {
        this.showInvitedCodeButton = showInvitedCodeButton;
    }

    public List<Object> getMyViewConfigList() {
        return myViewConfigList;
    }

    public void setMyViewConfigList(List<Object> myViewConfigList) {
        this.myViewConfigList = myViewConfigList;
    }

    public String getWithdrawFailureContent() {
        return withdrawFailureContent;
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

    public String getPopUpContent() {
        return popUpContent;
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
    }
}
