/*
 * Bean for the invite info returned by UserApi.getInviteInfo: the coin reward for inviting, the
 * user's own invite code, and the invited friends, each with a nickname and an invite time string.
 */
package com.quavafen.stepaward.business.net.bean.invite;

import java.util.List;

/**
 * 邀请信息：邀请奖励、邀请码和已邀请的好友
 */
public class InviteInfoBean {

    /**
     * Coin reward per invite; 0 when unset.
     */
    private int invitateCoin;
    private String invitateCode;
    /**
     * Friends already invited; may be null.
     */
    private List<InviteListBean> inviteList;

    public int getInvitateCoin() {
        return invitateCoin;
    }

    public void setInvitateCoin(int invitateCoin) {
        this.invitateCoin = invitateCoin;
    }

    public String getInvitateCode() {
        return invitateCode;
    }

    public void setInvitateCode(String invitateCode) {
        this.invitateCode = invitateCode;
    }

    public List<InviteListBean> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
    }

    /**
     * One invited friend; the invite time stays a raw string.
     */
    public static class InviteListBean {

        private String nickName;
        private String inviteTime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(String inviteTime) {
            this.inviteTime = inviteTime;
        }
    }
}
