package com.quavafen.stepaward.module.dialog.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;

/**
 * The dialog that the welfare tab opens once its withdraw countdown ends: withdrawing is possible now.
 * 去提现 goes, as the tab's own bar link does, to the mine tab with its withdraw grid.
 */
@Route(path = "/main/Dialog/MineWithdrawDialogActivity")
public class MineWithdrawDialogActivity extends BaseActivity {

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_withdraw_dialog;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_mine_withdraw_go).setOnClickListener(v -> {
            // The withdraw statistic is sent, with an empty argument, before leaving.
            GuideRewardUtils.statisticsWithdraw(this, "");
            // tabId 3 opens the main page on the mine tab. The dialog finishes so it does not stay
            // above that page.
            ARouter.getInstance().build("/main/MainPage").withInt("tabId", 3).navigation(this);
            finish();
        });
        // Closing only finishes the dialog and sends no statistic.
        findViewById(R.id.tv_mine_withdraw_close).setOnClickListener(v -> finish());
    }
}
