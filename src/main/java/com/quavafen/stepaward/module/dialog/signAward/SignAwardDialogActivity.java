/*
 * Shows the reward dialog after a sign-in: the JSON from the config extra becomes a
 * SignInDialogBean that drives the title, the message and a row of seven day cells. Three ad
 * loaders run alongside: a banner in mFlAdLayout, an optional rewarded ad behind the double
 * button, and a close ad that may play instead of an immediate close. Through SignAwardView the
 * presenter answers whether the close ad should play, cached in signInShowAd, and reports a
 * successful doubled sign-in, which doubles the shown number. Back presses are ignored, so the
 * dialog ends only through the close button or the close ad.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseSimpleActivity;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.module.sign.SignInDialogBean;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.reward.RewardUnitHelper;
import com.obraren.sceneadsdk.signInDialog.data.SignInShowAdBean;
import com.obraren.sceneadsdk.statistics.AdStatistics;
import com.obraren.sceneadsdk.view.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;

/**
 * 功能：  signAward弹窗
 */
@Route(path = "/main/Dialog/SignAwardDialog")
public class SignAwardDialogActivity extends BaseSimpleActivity implements SignAwardView {
    @BindView(R.id.tv_sign_award_dialog_title)
    TickerView mTvSignTitleReward;
    @BindView(R.id.tv_sign_award_dialog_content)
    TextView mTvSignContent;
    @BindView(R.id.ll_sign_7day_layout)
    LinearLayout mLlSign7dayLayout;
    @BindView(R.id.rl_sign_award_double_btn)
    RelativeLayout mRlDoubleBtn;
    @BindView(R.id.tv_sign_award_double_btn)
    TextView mTvDoubleBtn;
    @BindView(R.id.tv_sign_award_dialog_title_left)
    TextView mTvSignTitleLeft;
    @BindView(R.id.tv_sign_award_dialog_title_right)
    TextView mTvSignTitleRight;
    @BindView(R.id.fl_sign_award_ad_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.iv_sign_award_dialog_close)
    ImageView mIvClose;
    @BindView(R.id.rl_sign_award_dialog_layout)
    RelativeLayout mRlSignLayout;
    @BindView(R.id.iv_sign_award_dialog_7day_light)
    ImageView mIvLight;
    @BindView(R.id.tv_sign_award_dialog_count_down)
    TextView mTvCountDown;
    /**
     * Filled from the "config" extra by the ARouter injector; it may be null or malformed, and
     * initViews handles both.
     */
    @Autowired(name = "config")
    String signInConfig;

    /**
     * Set when the close ad finishes loading; until then the close button finishes the activity
     * straight away.
     */
    private boolean adLoaded;
    private AdLoader doubleRewardAd;
    private AdLoader bannerAd;
    private AdLoader closeAd;
    private SignInDialogBean signInInfo;
    /**
     * Cached answer to whether the close ad should play; it stays null until the first loadShowAd
     * reply arrives.
     */
    private SignInShowAdBean signInShowAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_award_page;
    }

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    protected SignAwardPresenter createPresenter() {
        return new SignAwardPresenter(this, this);
    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {
    }


    @Override
    public void showDoubleReward() {
        runOnUiThread(this::updateDoubleRewardText);
    }

    private void updateDoubleRewardText() {
        // Doubles the coin reward from the config, e.g. 50 becomes 100, even when the day-7 title
        // had shown the rmb text instead.
        int reward = signInInfo.getReward();
        int TotalReward = reward * 2;
        mTvSignTitleReward.setText(String.valueOf(TotalReward));
    }

    @Override
    public void onShowAdResult(SignInShowAdBean showAdBean, boolean showIfReady) {
        // Cached before the UI-thread hop so a later close tap can reuse it.
        signInShowAd = showAdBean;
        runOnUiThread(() -> handleShowAd(showIfReady, showAdBean));
    }

    private void handleShowAd(boolean showIfReady, SignInShowAdBean showAdBean) {
        // false comes from the request in initViews, whose answer is only cached; true comes from
        // a close tap that was waiting for the answer.
        if (!showIfReady) {
            return;
        }
        // isShow 1 hides the dialog body and plays the close ad, whose onAdClosed then finishes
        // the activity; any other value finishes now.
        if (showAdBean.getIsShow() == 1) {
            closeAd.show();
            // 展示广告
            mRlSignLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {

        // Bad or missing config JSON falls back to an empty bean, so the views below always have an
        // object to read.
        try {
            signInInfo = JSON.parseObject(signInConfig, SignInDialogBean.class);
            if (signInInfo == null) {
                signInInfo = new SignInDialogBean();
            }
        } catch (Exception e) {
            signInInfo = new SignInDialogBean();
            e.printStackTrace();
        }

        // The config must be parsed first, because loadDoubleRewardAd and bindSignInView read
        // signInInfo.
        loadBannerAd();
        loadDoubleRewardAd();
        loadCloseAd();
        bindSignInView();
        scheduleCountDown();

        // Asks early, with showIfReady false, so a later close tap can usually use the cached
        // answer.
        if (presenter != null) {
            ((SignAwardPresenter) presenter).loadShowAd(false);
        }
    }

    private void startButtonAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            mTvDoubleBtn.startAnimation(animation);
        }
    }

    private void startLightAnimation() {
        mIvLight.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_light_rotate);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            mIvLight.startAnimation(animation);
        }
    }

    private void scheduleCountDown() {
        mTvCountDown.postDelayed(SignAwardDialogActivity.this::tickCountDown, 1000L);
    }

    private void tickCountDown() {
        try {
            // The shown text is the counter. It drops by one each second, and when a tick reads 0
            // the counter is hidden and the close button shown, so from 3 the button appears after
            // four ticks. Text that is not a number lands in the catch and stops the ticking.
            int countDown = Integer.valueOf(mTvCountDown.getText().toString());
            if (countDown < 1) {
                mTvCountDown.setVisibility(View.GONE);
                mIvClose.setVisibility(View.VISIBLE);
                return;
            }
            mTvCountDown.setText(String.valueOf(countDown - 1));
            scheduleCountDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCloseAd() {
        // Each loader is created once; the null check stops a second load.
        if (closeAd != null) return;
        closeAd = new AdLoader(SignAwardDialogActivity.this, "14", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdClosed() {
                // Closing the close ad ends the dialog, so the code paths that play it do not
                // finish the activity themselves.
                finish();
            }
        });
        closeAd.load();
    }

    private void loadBannerAd() {
        if (bannerAd != null) return;

        AdContainerProvider viewProvider = new AdContainerProvider();
        viewProvider.setContainer(mFlAdLayout);

        bannerAd = new AdLoader(SignAwardDialogActivity.this, "273", viewProvider, new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows itself in mFlAdLayout as soon as it loads.
                if (bannerAd != null) {
                    bannerAd.show();
                }
            }

            @Override
            public void onAdClicked() {
                trackCoinEvent("点击广告", signInInfo);
            }
        });
        bannerAd.load();
    }

    private void loadDoubleRewardAd() {
        // No rewarded ad, and so no double button, unless the config allows doubling.
        if (doubleRewardAd != null || !signInInfo.isShowDouble()) return;
        doubleRewardAd = new AdLoader(SignAwardDialogActivity.this, "15", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                setDoubleButtonVisible(true);
            }

            @Override
            public void onRewardFinish() {
                // Hides the button, then requests the doubled sign-in; its success comes back
                // through showDoubleReward.
                setDoubleButtonVisible(false);
                if (presenter != null) {
                    ((SignAwardPresenter) presenter).doubleSignIn();
                }
            }
        });
        doubleRewardAd.load();
    }

    private void bindSignInView() {
        int signDay = signInInfo.getSignDay();
        int signCoin = signInInfo.getReward();
        String signRmb = signInInfo.getRmb();
        // An empty unit in the config falls back to the SDK's default unit.
        String signUnit = TextUtils.isEmpty(signInInfo.getRewardUnit()) ? RewardUnitHelper.getDefaultRewardUnit() : signInInfo.getRewardUnit();

        mTvSignTitleLeft.setText("恭喜获取");
        mTvSignTitleReward.setText(String.valueOf(signCoin));
        // Only day 7 with a non-empty rmb replaces the coin number with the rmb text.
        if (signDay == 7 && !TextUtils.isEmpty(signRmb)) {
            mTvSignTitleReward.setText(signRmb);
        }
        mTvSignTitleRight.setText(signUnit);

        boolean rmb = !TextUtils.isEmpty(signInInfo.getRmb());
        String content;
        // signDay 0 to 5 show progress toward day 7 and name the rmb amount when there is one; 6
        // and above use the fixed 'sign 7 more days' wording.
        if (signDay < 6) {
            content = rmb ? String.format(Locale.CHINA, "已签到<font color='#FFEF00'>%s天</font> 连续签到7天<font color='#FFEF00'>得%s元</font>", signDay, signInInfo.getRmb())
                    : String.format(Locale.CHINA, "已签到<font color='#FFEF00'>%s天</font> 连续签到7天<font color='#FFEF00'>领大礼</font>", signDay);
        } else {
            content = String.format(Locale.CHINA, "已签到<font color='#FFEF00'>%s天</font> 再签7天<font color='#FFEF00'>领大礼</font>", signDay);
        }

        mTvSignContent.setText(Html.fromHtml(content));

        // Cells are rebuilt from scratch, so repeated binds do not stack them.
        mLlSign7dayLayout.removeAllViews();
        for (int i = 1; i <= 7; i++) {
            View sevenDayItemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_dialog_award_item, null);
            mLlSign7dayLayout.addView(sevenDayItemView);

            TextView tvSignDay = sevenDayItemView.findViewById(R.id.tv_sign_day);
            ImageView ivSignIcon = sevenDayItemView.findViewById(R.id.iv_sign_icon);
            ImageView ivSignGift = sevenDayItemView.findViewById(R.id.iv_sign_gift);
            FrameLayout flSignLayout = sevenDayItemView.findViewById(R.id.rl_sing_layout_bg);

            //设置状态
            tvSignDay.setVisibility(View.GONE);
            ivSignIcon.setVisibility(View.GONE);
            ivSignGift.setVisibility(View.GONE);
            tvSignDay.setText(String.format(Locale.CHINA, "%d天", i));

            // Cells 1 to 6 get a hook when already signed (i <= signDay) and a coin otherwise;
            // e.g. signDay 4 gives hooks on 1-4 and coins on 5-6.
            if (i <= 6) {
                tvSignDay.setVisibility(View.VISIBLE);
                ivSignIcon.setVisibility(View.VISIBLE);
                if (i <= signDay) {
                    // 已签到的
                    ivSignIcon.setBackgroundResource(R.mipmap.icon_sign_award_dialog_item_hook);
                    flSignLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_sign);
                } else {
                    // 未签到的
                    ivSignIcon.setBackgroundResource(R.mipmap.icon_sign_award_dialog_coin);
                    flSignLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_no_sign);
                }
            } else {
                // The seventh cell is shown opened and lit when signDay % 7 is 0, as for 7, 14 and
                // also 0; otherwise it shows the closed red packet or gift with its day label.
                ivSignGift.setVisibility(View.VISIBLE);
                // 已签到
                if (signDay % 7 == 0) {
                    // 恭喜拿到
                    if (rmb) {
                        ivSignGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_redpack);
                    } else {
                        tvSignDay.setVisibility(View.VISIBLE);
                        ivSignGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_gift);
                    }

                    startLightAnimation();
                } else {
                    tvSignDay.setVisibility(View.VISIBLE);
                    if (rmb) {
                        ivSignGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_redpack);
                    } else {
                        ivSignGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_gift);
                    }
                }
            }

            // addView ran first, so the child, inflated without a parent, has already received
            // LinearLayout.LayoutParams; this cast depends on that order.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sevenDayItemView.getLayoutParams();
            if (i != 1) {
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.cpt_8dp), 0, 0, 0);
            }

            params.width = getResources().getDimensionPixelOffset(R.dimen.cpt_32dp);
            params.height = getResources().getDimensionPixelOffset(R.dimen.cpt_37dp);
            params.weight = 1;
            sevenDayItemView.setLayoutParams(params);
        }
    }

    @OnClick({R.id.iv_sign_award_dialog_close, R.id.rl_sign_award_double_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_award_dialog_close:
                trackCoinEvent("点X关闭", signInInfo);
                // 无广告时直接关闭
                if (!adLoaded) {
                    // Without a loaded close ad there is nothing to play, so the tap simply
                    // closes.
                    finish();
                } else {
                    // No cached answer yet: the request is sent again with showIfReady true so
                    // handleShowAd acts on the reply; if it fails, no reply comes and a later tap
                    // asks again.
                    if (signInShowAd == null) {
                        ((SignAwardPresenter) presenter).loadShowAd(true);
                    } else {
                        if (signInShowAd.getIsShow() == 1) {
                            closeAd.show();
                            // 展示广告
                            mRlSignLayout.setVisibility(View.INVISIBLE);
                        } else {
                            finish();
                        }
                    }
                }
                break;
            case R.id.rl_sign_award_double_btn:
                // The button becomes visible only after the rewarded ad loads, but the click is
                // tracked even when no ad exists.
                if (doubleRewardAd != null) {
                    doubleRewardAd.show();
                }
                trackCoinEvent("点击翻倍", signInInfo);
                AdStatistics.getInstance(this)
                        .trackClick(signInInfo.getFromTitle(), "奖励弹窗-金币翻倍", "");
                break;
        }
    }

    private void setDoubleButtonVisible(boolean visible) {
        // runOnUiThread runs the update at once on the UI thread and posts it otherwise, so ad
        // callbacks can call this from any thread.
        runOnUiThread(() -> {
            updateDoubleButton(visible);
        });
    }

    private void updateDoubleButton(boolean visible) {
        mRlDoubleBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startButtonAnimation();
        }
    }

    private void trackCoinEvent(String cdEvent, SignInDialogBean signInInfo) {
        HashMap<String, String> map = new HashMap<>();
        // Every coin event carries the same fields from the config bean; only cd_event differs.
        map.put("cd_event", cdEvent);
        map.put("coin_count", String.valueOf(signInInfo.getReward()));
        map.put("coin_from", signInInfo.getCoinFrom());
        map.put("coin_page", signInInfo.getFromTitle());
        AdStatistics.getInstance(getApplicationContext())
                .trackEvent("coin_dialog_event", map);
    }

    /**
     * Left empty so the back key never dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
