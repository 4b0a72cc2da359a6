/*
 * Shows the new-user reward amount, pulses the claim button and loads an ad into the dialog's
 * frame layout. A click on the button asks GuideShowRewardPresenter to claim the reward. Whether
 * the request succeeds or fails, the presenter calls back parseIntentExtras, which closes the
 * dialog, marks the guide finished and shows the sign-in window. Back presses are ignored, so the
 * button is the only way out.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogManager;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.view.ticker.TickerView;

@Route(path = "/main/Dialog/GuideShowRewardDialog")
public class GuideShowRewardDialogActivity extends BaseActivity implements GuideShowRewardListener {

    @BindView(R.id.fl_guide_reward_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_guide_reward_dialog_title)
    TickerView mTvCoinTitleReward;
    @BindView(R.id.tv_guide_reward_read_now_btn)
    TextView mTvButton;

    @Autowired
    String rewardText;

    private GuideShowRewardPresenter presenter;
    private AdLoader adLoader;

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_show_reward_dialog;
    }

    @Override
    protected void initViews() {
        mTvCoinTitleReward.setText(rewardText);
        startButtonAnimation();
        loadRewardAd();
        presenter = new GuideShowRewardPresenter(this, this);
        GuideRewardUtils.statisticsNpDialog(getApplicationContext(), "新手奖励弹窗展示");
    }

    private void startButtonAnimation() {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (scaleAnimation != null) {
            scaleAnimation.setInterpolator(new LinearInterpolator());
            mTvButton.startAnimation(scaleAnimation);
        }
    }

    private void loadRewardAd() {
        // adLoader is assigned only here, so the ad is requested at most once per activity
        // instance.
        if (adLoader != null) {
            return;
        }

        AdContainerProvider adContainerProvider = new AdContainerProvider();
        adContainerProvider.setContainer(mFlAdLayout);

        adLoader = new AdLoader(this, "273", adContainerProvider, new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {
                if (adLoader != null) {
                    // Shows the ad inside mFlAdLayout, the container handed over through
                    // adContainerProvider.
                    adLoader.show();
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                super.onAdFailed(errMsg);
            }
        });

        adLoader.load();
    }

    /**
     * Left empty so the back key cannot dismiss the dialog before the reward is claimed.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.tv_guide_reward_read_now_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_guide_reward_read_now_btn) {
            if (presenter != null) {
                // The statistic below is sent on every click, whatever becomes of the claim
                // request.
                presenter.claimReward();
            }
            GuideRewardUtils.statisticsNpDialog(getApplicationContext(), "新手奖励弹窗按钮点击");
        }
    }

    @Override
    public void parseIntentExtras() {
        // finish only schedules the close, so the two lines after it still run; marking the guide
        // finished makes any pending leaveApp check skip its pull-back.
        finish();
        GuideRewardUtils.setIsFinishGuide(true);
        SignInDialogManager.getInstance(getApplicationContext()).setWindowVisible(true);
    }
}
