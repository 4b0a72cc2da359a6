/*
 * Declares the two callbacks SettingMinePresenter uses to report an unbind result to the settings
 * fragment.
 */
package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.business.activity.ActivityStateListener;

/**
 * 设置中心MVP:View
 */
public interface SettingMineView extends ActivityStateListener {

	void showToast(String msg);

	void onWechatUnbound();

}
