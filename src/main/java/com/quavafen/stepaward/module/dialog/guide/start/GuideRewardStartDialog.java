/*
 * Runs the first dialog of the new-user reward guide: it shows the reward amount, a line of
 * clickable agreement links and a banner ad, while it loads a reward ad and the user's coin
 * balance. Opening it marks the guide unfinished, which arms the pull-back in
 * GuideRewardUtils.leaveApp. The bottom button drives the flow. Before the reward ad has loaded,
 * the first tap shows a loading toast and the next tap moves to the show-reward dialog without an
 * ad; once the ad has loaded, a tap opens the tip dialog, then plays the ad, and closing the ad
 * opens the show-reward dialog. The back key is ignored.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.config.ScenePaths;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.presenter.LaunchAdState;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.youbale.chargelibrary.utils.ThreadUtils;

/**
 * Description : 8.8元新人奖励引导弹窗
 */

@Route(path = "/main/Dialog/GuideRewardStartDialog")
public class GuideRewardStartDialog extends BaseActivity implements GuideRewardStartListener {

    @BindView(R.id.rmb_num)
    TextView moneyTv;

    @BindView(R.id.user_agreement)
    TextView mUserAgreementTv;

    @BindView(R.id.ll_guide_user_reward)
    LinearLayout llGuideUserReward;

    @Autowired
    String rewardText;

    /**
     * Set by the first bottom-button tap made before the reward ad has loaded, so the next such
     * tap skips the ad.
     */
    private boolean rewardLoadRequested = false;
    /**
     * Becomes true in the reward ad's onAdLoaded, not when the ad is watched; from then on a tap
     * takes the ad branch of onClose.
     */
    private boolean rewardAdWatched = false;
    /**
     * Coin balance from onUserInfoLoaded; stays 0 until that arrives, so a tap made before then
     * sends 0 to the tip dialog.
     */
    private int coin = 0;

    private AdLoader bannerAdLoader;
    private AdLoader rewardAdLoader;
    private GuideRewardStartPresenter presenter;

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_user_reward_dialog;
    }

    @Override
    protected void initViews() {
        // Arms the five-minute pull-back check in GuideRewardUtils.leaveApp for as long as the
        // guide stays unfinished.
        GuideRewardUtils.setIsFinishGuide(false);
        moneyTv.setText(rewardText);
        initAgreementText();
        loadRewardAd();
        loadBannerAd();
        presenter = new GuideRewardStartPresenter(this, this);
        presenter.loadUserInfo();
        GuideRewardUtils.statisticsNpDialog(getApplicationContext(), "8.8元弹窗展示");
    }

    @OnClick(R.id.bottom_btn)
    public void onClose(View view) {
        if (view.getId() == R.id.bottom_btn) {
            GuideRewardUtils.statisticsNpDialog(getApplicationContext(), "8.8元弹窗点击");
            // Example: a tap before the ad loads shows the toast, and a second tap before it loads
            // opens the show-reward dialog and closes this one; if the ad loads between the two
            // taps, the second tap takes the else branch instead.
            if (!rewardAdWatched) {
                if (rewardLoadRequested) { // 展示引导弹窗
                    ARouter.getInstance()
                            .build("/main/Dialog/GuideShowRewardDialog")
                            .withString("reward", rewardText)
                            .navigation();
                    finish();
                } else { // 先提示奖励加载中
                    rewardLoadRequested = true;
                    Toast.makeText(getApplicationContext(), "奖励加载中...", Toast.LENGTH_SHORT).show();
                }
            } else {
                ARouter.getInstance()
                        .build("/main/Dialog/GuideTipRewardDialog")
                        .withString("reward", rewardText)
                        .withInt("coin", coin)
                        .navigation(this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // runOnUiThread moves the view change onto the main thread in case
                                // the callback arrives on another one.
                                runOnUiThread(() -> hideUserRewardAndDelay());
                            }

                            private void hideUserRewardAndDelay() {
                                if (llGuideUserReward != null) {
                                    // INVISIBLE keeps the layout's space, so nothing around it
                                    // moves while the tip dialog is up.
                                    llGuideUserReward.setVisibility(View.INVISIBLE);
                                }
                                // The reward ad is shown 2,000 ms after the tip dialog arrives;
                                // closing it continues in the listener set up in loadRewardAd.
                                ThreadUtils.runInUIThreadDelayed(() -> showRewardAd(), 2_000);
                            }

                            private void showRewardAd() {
                                if (rewardAdLoader != null) {
                                    rewardAdLoader.show();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 协议文字，各协议名可点击跳转
     */
    private void initAgreementText() {

        // Example: the three names start at indexes 8, 14 and 21 and are each 4 characters long,
        // giving spans 8 to 12, 14 to 18 and 21 to 25, so the brackets around the names stay
        // unclickable.
        String content = "继续即表明同意《用户协议》《隐私政策》及《提现规则》";
        int start = content.indexOf("用户协议");
        int start2 = content.indexOf("隐私政策");
        int start3 = content.indexOf("提现规则");

        int end = start + "用户协议".length();
        int end2 = start2 + "隐私政策".length();
        int end3 = start3 + "提现规则".length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // INCLUSIVE_EXCLUSIVE stretches a span over text inserted at its start but not over text
        // inserted at its end.
        spannableStringBuilder.setSpan(new UserAgreementSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PrivacyPolicySpan(), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new WithdrawRuleSpan(), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mUserAgreementTv.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mUserAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置选中后，背景的颜色
        mUserAgreementTv.setHighlightColor(Color.TRANSPARENT);
    }

    private void loadBannerAd() {
        // Looked up directly rather than bound, so a missing ad_content_layout gives null instead
        // of an exception.
        FrameLayout bannerAdLayout = (FrameLayout) findViewById(R.id.ad_content_layout);

        AdContainerProvider provider = new AdContainerProvider();
        provider.setContainer(bannerAdLayout);

        // The loader shows the banner in its container as soon as it has loaded.
        bannerAdLoader = new AdLoader(this, "202", provider, new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAdLoader.show();
            }
        });
        bannerAdLoader.load();
    }

    private void loadRewardAd() {
        // No container is given for this ad; it is loaded at once but shown only from the
        // tip-dialog callback in onClose.
        rewardAdLoader = new AdLoader(this, "271", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                rewardAdWatched = true;
            }

            @Override
            public void onAdClosed() {

                // Closing the ad moves the guide on to the show-reward dialog; the navigation and
                // finish run on the main thread.
                runOnUiThread(() -> openRewardDialog());
            }

            private void openRewardDialog() {
                ARouter.getInstance().build("/main/Dialog/GuideShowRewardDialog")
                        .withString("reward", rewardText)
                        .navigation();
                LaunchAdState.setConfigReady(true);
                finish();
            }
        });

        rewardAdLoader.load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The banner is destroyed when the dialog stops, and because only initViews calls
        // loadBannerAd, it is not loaded again when the dialog comes back.
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
            bannerAdLoader = null;

        }
    }

    /**
     * Empty so the back key cannot dismiss the guide; only the bottom button or the reward flow
     * leaves it.
     */
    @Override
    public void onBackPressed() {
    }

    //用户协议
    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#ffffff"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            // Each span builds its page URL from a ScenePaths constant and opens it in the common
            // web view route under a fixed title; the three spans differ only in those two values.
            String url = RequestHelper.getToolApiUrl(ScenePaths.funid30Type1Path);

            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", "用户协议")
                    .withString("html", url)
                    .navigation();
            // Reports the click to the analytics helper after navigation has started.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    //隐私策略
    private class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#ffffff"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            String url = RequestHelper.getToolApiUrl(ScenePaths.funid30Type2Path);
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", "隐私政策")
                    .withString("html", url)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    //提现规则
    private class WithdrawRuleSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#ffffff"));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            String url = RequestHelper.getToolApiUrl(ScenePaths.funid30Type3Path);
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", "提现规则")
                    .withString("html", url)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // A null result leaves coin at its current value, which is 0 unless an earlier call set
        // it.
        if (userInfo == null) {
            return;
        }
        coin = userInfo.getCoin();
    }

    @Override
    public void parseIntentExtras() {
        // Only closes the dialog; unlike the show-reward dialog's version, this leaves the guide
        // state unchanged.
        finish();
    }
}
