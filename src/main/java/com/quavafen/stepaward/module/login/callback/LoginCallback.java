/*
 * Declares the callbacks a login flow reports through: a chosen device from several, an
 * invite-code check result, a login error message and completion.
 */
package com.quavafen.stepaward.module.login.callback;

import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.module.login.SelectDeviceBean;

/**
 * 登录相关回调
 */
public interface LoginCallback {

    //多设备选择回调
    void onDeviceSelected(SelectDeviceBean selectedDevice);

    // 邀请码校验回调
    void onInviteChecked(LoginResultBean.CheckInviteResponse result);

    void onLoginError(String errorMsg);
    void onLoginDone();
}
