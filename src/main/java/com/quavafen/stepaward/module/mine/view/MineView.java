/*
 * Callbacks MinePresenter uses to drive the Mine tab, on top of the activity state events from
 * ActivityStateListener.
 */
package com.quavafen.stepaward.module.mine.view;

import com.quavafen.stepaward.business.activity.ActivityStateListener;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * 我的页签
 */
public interface MineView extends ActivityStateListener {

    void onLoadSuccess();

    /**
     * Called when the withdrawal config fails to load; the other failed requests go to
     * onNetworkError.
     */
    void onLoadFailed();

    void onRefreshComplete();

    void onNetworkError();

    void showUserInfo(UserInfo info);

    void showWithdrawConfig(WithdrawConfig config);

    void showGuideDialog(String title, String desc);

    void showToast(String msg);

    /** withdrawLimit 为所选额度，surplus 为当天剩余次数 */
    void showWithdrawLimitDialog(float withdrawLimit, int surplus, int dayLimit);

    void showPopup(String title, String content);

    /**
     * Called after a successful withdrawal, before the presenter reloads info and config.
     */
    void refreshJindou();
}
