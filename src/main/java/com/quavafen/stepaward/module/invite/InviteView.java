/*
 * Callbacks for the invite screen: loading and error states, retry, the loaded invite info, and
 * the result of an invite check.
 */
package com.quavafen.stepaward.module.invite;

import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

/**
 * 邀请页
 */
public interface InviteView {

    void showLoading();

    void hideLoading();

    void showError();

    void onRetry();

    void showInviteInfo(InviteInfoBean inviteInfo);

    void onCheckInviteResult(LoginResultBean.CheckInviteResponse response);
}
