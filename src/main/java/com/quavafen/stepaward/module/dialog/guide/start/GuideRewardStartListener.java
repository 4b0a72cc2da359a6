/*
 * Callbacks the start dialog implements; GuideRewardStartPresenter reports fetched user info
 * through onUserInfoLoaded.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * Description : 新人奖励引导弹窗回调接口
 */
public interface GuideRewardStartListener {

    void onUserInfoLoaded(UserInfo userInfo);

    void parseIntentExtras();
}
