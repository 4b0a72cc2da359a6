/*
 * Declares the callbacks SettingPresenter uses to report the unbind outcome to SettingActivity.
 */
package com.quavafen.stepaward.module.setting;

/**
 * 设置中心MVP:View
 */
public interface SettingView {

	public void showToast(String msg);

	public void onWechatUnbound();

}
