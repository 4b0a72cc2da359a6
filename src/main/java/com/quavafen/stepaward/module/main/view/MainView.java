/*
 * Callbacks from the main page's logic to its screen. They carry the tab list, the upgrade info
 * and the end of the upgrade check, the protocol check, the agreement choice, the guide reward
 * info, the money float window and the award state.
 */
package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.bean.UpgradeApp;

import java.util.List;

/**
 * 主页
 */
public interface MainView {

    void onTabsLoaded(List<MainTabBean> tabs, boolean quiet);

    void onUpgradeInfoLoaded(UpgradeApp upgradeApp);

    /** 升级检查结束，启动流程可以继续 */
    void onUpgradeCheckFinished();

    void onProtocolChecked(boolean showProtocol, String url);

    void onAgreementDialogResult(boolean agree);

    void onGuideRewardInfo(GuideRewardInfo info);

    /** 赚钱悬浮窗，times 为可点击次数 */
    void showFloatWindow(int times);

    void hideFloatWindow();

    /** 审核奖励还在进行 */
    void onAwardPending();

    void onAwardFinished();
}
