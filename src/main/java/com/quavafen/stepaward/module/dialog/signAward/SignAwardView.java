/*
 * Callbacks the sign-award presenter uses to reach its dialog, on top of the inherited activity
 * state hooks.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import com.quavafen.stepaward.business.activity.ActivityStateListener;
import com.obraren.sceneadsdk.signInDialog.data.SignInShowAdBean;

public interface SignAwardView extends ActivityStateListener {

    /**
     * 双倍奖励成功回调
     */
    void showDoubleReward();

    /**
     * 是否展示广告回调
     *
     * @param showIfReady true:手动关闭时触发；false:load时触发
     */
    void onShowAdResult(SignInShowAdBean showAdBean, boolean showIfReady);


}
