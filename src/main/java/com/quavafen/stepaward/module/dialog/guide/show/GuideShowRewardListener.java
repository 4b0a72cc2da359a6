/*
 * Callback that GuideShowRewardPresenter calls once its claim request ends.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

/**
 * Description : 新手奖励展示弹窗回调接口
 */
public interface GuideShowRewardListener {
    void parseIntentExtras();
}
