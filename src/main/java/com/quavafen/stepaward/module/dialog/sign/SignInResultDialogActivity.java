/*
 * Shows the sign-in reward result as a dialog-style screen: the earned coins, a seven-day sign
 * progress view, a banner ad and, when the multiple exceeds 1, a rewarded ad that doubles the
 * reward. Launch data arrives through ARouter autowiring. The presenter is asked to load sign info
 * and sign status, and the SignInResultView callbacks render what comes back. EventBus links this
 * screen to SignView: a RedPacketEvent triggers a fresh sign-info load, which rebinds the progress
 * view. EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.business.activity.BaseSimpleActivity;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.view.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签到领奖结果弹框
 */
@Route(path = "/main/Dialog/SignInResultDialog")
public class SignInResultDialogActivity extends BaseSimpleActivity<SignInPresenter> implements SignInResultView {

    @BindView(R.id.fl_sign_award_ad_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.rl_sign_award_double_btn)
    RelativeLayout mRlDoubleBtn;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_reward_coin)
    TickerView tvRewardCoin;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.tv_more_btn)
    TextView tvMoreBtn;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_double_btn)
    TextView mTvSignDoubleBtn;



    /**
     * Ad loaders are held so their listeners can show them and so repeated load calls can be
     * skipped.
     */
    private AdLoader bannerAd;
    private AdLoader exitAd;
    private AdLoader doubleRewardAd;

    private boolean rewardGranted;
    RotateAnimation lightAnimation;

    /**
     * Coin amount shown on open. After a successful double it is multiplied by multiple, e.g. 50
     * coins × 3 gives 150.
     */
    @Autowired
    int rewardCoin;

    @Autowired
    int multiple;
    @Autowired
    String enterSource;
    @Autowired
    int jumpType;
    @Autowired
    String jumpUrl;


    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter(this, this);
    }

    @Override
    protected void initViews() {
        // Registered before the first load, so a RedPacketEvent posted while the screen is alive
        // triggers a reload. It must be unregistered in onDestroy, because EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);

        this.presenter.loadSignInfo();
        // TickerView takes text, so the int is turned into a string.
        tvRewardCoin.setText(rewardCoin + "");
        loadBannerAd();

        // With a multiple of 1 or less no rewarded ad is loaded, so nothing in this class calls
        // updateDoubleButton(true) and the double and give-up controls are never revealed here.
        if (multiple > 1) {
            loadDoubleRewardAd();
        }

        // Spins the light a full turn around its centre every 3000 ms, restarting without end
        // until onDestroy cancels it.
        lightAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        lightAnimation.setDuration(3000);
        lightAnimation.setRepeatCount(RotateAnimation.INFINITE);
        lightAnimation.setRepeatMode(RotateAnimation.RESTART);
        ivLight.startAnimation(lightAnimation);

    }

    @Subscribe
    public void onRedPacketEvent(RedPacketEvent event) {
        if (this.presenter != null) {
            this.presenter.loadSignInfo();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_result;
    }

    private void startDoubleButtonAnim() {
        // Scale animation loaded from resources for the double button; updateDoubleButton(false)
        // clears it.
        Animation scaleDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (null != scaleDown) {
            scaleDown.setInterpolator(new LinearInterpolator());
            mTvSignDoubleBtn.startAnimation(scaleDown);
        }
    }


    private void loadExitAd() {
        // The loader field doubles as an already-loaded flag. Closing this ad finishes the
        // activity.
        if (exitAd != null) {
            return;
        }
        exitAd = new AdLoader(this, "14", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                rewardGranted = true;
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        exitAd.load();
    }


    private void loadBannerAd() {
        // This guard stops a second call from creating another loader for the same container.
        if (null != bannerAd) {
            return;
        }

        AdContainerProvider adContainerProvider = new AdContainerProvider();
        adContainerProvider.setContainer(mFlAdLayout);

        // The ad renders into mFlAdLayout through the container provider and is shown as soon as
        // it loads.
        bannerAd = new AdLoader(this, "653", adContainerProvider, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (null != bannerAd) {
                    bannerAd.show();
                }
            }

            @Override
            public void onAdClicked() {

            }
        });

        //加载广告
        bannerAd.load();
    }


    /**
     * Rewarded ad behind the double flow. Loading reveals the button, a failure shows a toast, and
     * a finished reward hides the button and asks the presenter for the sign status.
     * onDoubleRewardSuccess or onDoubleRewardFailed renders the outcome.
     */
    private void loadDoubleRewardAd() {
        doubleRewardAd = new AdLoader(this, "652", null, new AdListener() {

            @Override
            public void onAdLoaded() {
                updateDoubleButton(true);
            }

            @Override
            public void onAdFailed(String msg) {
                ToastUtils.show(getApplicationContext(), "奖励还没准备好,请稍后再试");
            }

            @Override
            public void onRewardFinish() {
                // The button is hidden at once, so it can't be pressed again while the status is
                // being fetched.
                updateDoubleButton(false);
                if (SignInResultDialogActivity.this.presenter != null) {
                    SignInResultDialogActivity.this.presenter.loadSignStatus();
                }
            }
        });
        doubleRewardAd.load();
    }

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // back key is ignored, the dialog is closed through its buttons only
        return;
    }


    @OnClick({R.id.tv_double_btn, R.id.tv_give_up, R.id.tv_more_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_double_btn:
                // The ad exists only when multiple > 1, so without it the tap does nothing.
                if (doubleRewardAd != null) {
                    doubleRewardAd.show();
                }
                break;
            case R.id.tv_give_up:
                finish();
                break;
            case R.id.tv_more_btn:
                // jumpType 2 opens jumpUrl through the ad SDK launcher, and any other value routes
                // it as an ARouter URI. An empty or null jumpUrl skips navigation, and the dialog
                // finishes either way.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    if (jumpType == 2) {
                        AdConfigManager.launch(this, jumpUrl);
                    } else {
                        ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation();
                    }
                }
                finish();
                break;
        }
    }

    /**
     * true reveals the double row labelled with the multiple (e.g. "x2"), starts its pulse and
     * shows give-up. false stops the pulse and hides both.
     */
    private void updateDoubleButton(boolean isShow) {
        if (isShow) {
            mRlDoubleBtn.setVisibility(View.VISIBLE);
            tvMultiple.setText("x" + multiple);
            startDoubleButtonAnim();
            tvGiveUp.setVisibility(View.VISIBLE);
        } else {
            mTvSignDoubleBtn.clearAnimation();
            mRlDoubleBtn.setVisibility(View.GONE);
            tvGiveUp.setVisibility(View.GONE);
        }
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
    public void onLoadFailed() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the endless light rotation before the screen goes away.
        if (lightAnimation != null) {
            lightAnimation.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDoubleRewardSuccess() {
        // Shows the multiplied total, e.g. rewardCoin 50 and multiple 2 give 100.
        tvRewardCoin.setText("" + (multiple * rewardCoin));
        updateDoubleButton(false);
        // tv_more_btn is revealed here, after a successful double.
        tvMoreBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoubleRewardFailed() {
        // Re-shows the double button so the user can run the ad again.
        updateDoubleButton(true);
        ToastUtils.show(getApplicationContext(), "翻倍失败，请稍后再试");
    }

    @Override
    public void setAdReady(boolean ready) {

    }

    @Override
    public void showSignInResult(SignInBean signInBean) {
        // A null bean leaves the progress view as it was.
        if (signInBean != null) {
            signView.bindData(signInBean, enterSource);
        }
    }
}
