package com.quavafen.stepaward.module.dialog.guide.tip;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;

/**
 * The tip that the new-user reward start dialog opens before its reward video: the reward and the
 * coins, for the two seconds after which the start dialog plays the video; then it closes.
 */
@Route(path = "/main/Dialog/GuideTipRewardDialog")
public class GuideTipRewardDialog extends BaseActivity {

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_tip_reward_dialog;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_guide_tip_reward)).setText(getIntent().getStringExtra("reward"));
        ((TextView) findViewById(R.id.tv_guide_tip_coin)).setText(String.valueOf(getIntent().getIntExtra("coin", 0)));
        // The page closes itself 2000 ms after the views are filled. A missing coin extra shows 0,
        // and a missing reward shows empty text.
        getWindow().getDecorView().postDelayed(this::finish, 2_000);
    }
}
