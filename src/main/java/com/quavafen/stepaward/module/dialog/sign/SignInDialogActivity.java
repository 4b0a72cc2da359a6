/*
 * Runs the sign-in dialog screen. initViews registers for EventBus events, asks the presenter for
 * sign-in data and its config through loadAbConfig, and loads an ad into the ad frame. The
 * presenter answers through showSignInResult, which binds the SignView and then does one of two
 * things: it shows the sign buttons with today's remaining count, or it hides them and ticks a
 * one-second Timer countdown to the next sign time. Button clicks start the advance or normal sign
 * flow, finish the screen, or record statistics. Failures reveal the close button through
 * closeEnabled and setAdReady, and onDestroy cancels the timer and unregisters from EventBus.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.business.activity.BaseSimpleActivity;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.net.ResponseCallback;
import com.obraren.sceneadsdk.statistics.AdStatistics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter opens this screen by this path, and the injected enterFrom comes from the caller's
 * "enter" extra.
 */
@Route(path = "/main/Dialog/SignInDialog")
public class SignInDialogActivity extends BaseSimpleActivity implements SignInResultView {

    @BindView(R.id.fl_sign_award_ad_layout)
    FrameLayout mFlAdLayout;

    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.iv_dialog_close_btn)
    ImageView ivDialogClose;

    private AdLoader signAd;

    private SignInBean signInBean;
    @BindView(R.id.rl_sign_award_double_btn)
    RelativeLayout mRlDoubleBtn;
    @BindView(R.id.tv_normal_sign)
    TextView mTvNormalSignBtn;
    @BindView(R.id.tv_more_btn)
    TextView tvMoreBtn;
    @BindView(R.id.tv_today_remain)
    TextView tvTodayRemain;
    @BindView(R.id.tv_advance_sign_btn)
    TextView mTvAdvanceSignBtn;
    @BindView(R.id.tv_advance_sign_tip)
    TextView mTvAdvanceSignTip;
    /**
     * Created on sign-in data that carries a wait time while no countdown runs. Cancelled and
     * dropped when the countdown reaches zero, and cancelled in onDestroy.
     */
    private Timer signTimer;
    /**
     * Used when the remaining wait is over one hour; shorter waits use the minutes-and-seconds
     * format below.
     */
    DateFormat longTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
    DateFormat shortTimeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    {
        // A remaining time, not a clock time: formatted in UTC so no zone offset is added.
        longTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        shortTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * A single Date is reused on every countdown tick by resetting its time, so no object is
     * allocated per second.
     */
    Date remainingDate = new Date();
    /**
     * Milliseconds of the wait already counted down. It starts at 1000 because the first tick
     * fires one second after scheduling, and each new sign-in result resets it.
     */
    long elapsedMillis = 1000;
    private AdLoader advanceAd;

    private boolean adShown;
    /**
     * Once true it stays true, so every later setAdReady call shows the close button whatever
     * argument it gets.
     */
    private boolean closeEnabled;

    /**
     * Forwarded to the SignView, to the result dialog route as "enter", and to every statistics
     * event. It is null when the caller gave no "enter" extra.
     */
    @Autowired
    String enterFrom;

    @Override
    protected boolean hasTransitionAnimation() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * The activity is passed twice, as the context and as the SignInResultView that receives
     * showSignInResult and the other callbacks. Elsewhere the presenter field is cast back to
     * SignInPresenter.
     */
    protected SignInPresenter createPresenter() {
        return new SignInPresenter(SignInDialogActivity.this,this);
    }

    /**
     * Registration here is paired with the unregister in onDestroy. The presenter loads run after
     * it, so a result from them reaches showSignInResult.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        //加载签到数据
        ((SignInPresenter)presenter).loadSignInfo();
        ((SignInPresenter)presenter).loadAbConfig();
        loadAdvanceAd();
    }

    /**
     * A red packet event reloads the sign-in data, which runs showSignInResult again and refreshes
     * the buttons and countdown.
     */
    @Subscribe
    public void onRedPacketEvent(RedPacketEvent redPacketEvent) {
        if (presenter != null) {
            ((SignInPresenter)presenter).loadSignInfo();
        }
    }

    /**
     * Both sign buttons share the same Animation instance, so they scale in step.
     */
    private void playTipAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            mTvAdvanceSignBtn.startAnimation(animation);
            mTvNormalSignBtn.startAnimation(animation);
        }
    }

    /**
     * Only the first call creates and loads the loader, and later calls return early. Closing this
     * ad finishes the whole screen.
     */
    private void loadSignAd() {
        if (signAd != null) {
            return;
        }
        signAd = new AdLoader(SignInDialogActivity.this, "14", null, new AdListener() {

            @Override
            public void onAdLoaded() {
                adShown = true;
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        signAd.load();
    }

    /**
     * The ad is shown inside mFlAdLayout through the container provider once it loads. Only the
     * first call creates the loader, and a failed load leaves the frame as it was.
     */
    private void loadAdvanceAd() {
        if (advanceAd != null) {
            return;
        }

        AdContainerProvider adContainerProvider = new AdContainerProvider();

        adContainerProvider.setContainer(mFlAdLayout);

        advanceAd = new AdLoader(this, "653", adContainerProvider, new AdListener() {

            @Override
            public void onAdLoaded() {
                // The callback can fire while the field is being read, so the loader is checked
                // before show is called.
                if(advanceAd != null) {
                    advanceAd.show();
                }
            }

            @Override
            public void onAdFailed(String message) {
            }

        });
        advanceAd.load();

    }

    @OnClick({R.id.iv_dialog_close_btn, R.id.tv_normal_sign, R.id.tv_more_btn, R.id.tv_advance_sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_advance_sign_btn:
                // The dialog reports an int back. A result of 1 finishes this screen, and any
                // other value reveals the close button; see onAdvanceSignResult.
                new AdvanceRedPacketDialog(SignInDialogActivity.this).showDialog(5, "651", result -> onAdvanceSignResult(result));
                trackSignClick("高级签到点击");
                break;
            case R.id.tv_normal_sign:
                // The sign request goes through a separate presenter built with only the
                // application context, not through the screen's own presenter, and it passes 2 to
                // signIn.
                new SignInPresenter(getApplicationContext()).signIn(2, new ResponseCallback<SignInResultBean>() {
                    @Override
                    public void onSuccess(SignInResultBean signInResultBean) {
                        // The result dialog gets the multiple, the award coin and the entry
                        // source. Jump extras are added only when the response carries a jump
                        // module.
                        Postcard postcard = ARouter.getInstance().build("/main/Dialog/SignInResultDialog")
                                .withInt("multiple",signInResultBean.getSignInMultiple())
                                .withString("enter",enterFrom)
                                .withInt("rewardCoin", signInResultBean.getSignInAwardCoin());
                        if (signInResultBean.getJumpModule() != null) {
                            postcard.withInt("jumpType",signInResultBean.getJumpModule().getJumpType())
                                    .withString("jumpUrl",signInResultBean.getJumpModule().getJumpUrl());
                        }
                        postcard.navigation();
                        // This screen closes after the result dialog is opened, so only the result
                        // dialog stays on screen.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(getApplicationContext(), "签到失败，请稍后再试");
                        // The back key does nothing here, so showing the close button is the only
                        // way out after a failed sign.
                        closeEnabled = true;
                        setAdReady(true);
                    }
                });
                trackSignClick("普通签到点击");
                break;
            case R.id.tv_more_btn:
                finish();
                break;
            case R.id.iv_dialog_close_btn:
                finish();
                trackSignClick("关闭按钮点击");
                break;
        }
    }

    private void onAdvanceSignResult(int result) {
        if (result == 1) {
            finish();
        } else {
            closeEnabled = true;
            setAdReady(true);
        }
    }

    @Override
    public void showSignInResult(SignInBean signIn) {
        // The bean is stored before the null check. A null result is still tracked, just without
        // the day and count fields.
        signInBean = signIn;
        trackSignClick("签到弹窗展示");
        if (signIn == null) {
            return;
        }
        signView.bindData(signIn, enterFrom);
        if (signIn.isShowCommonSign()) {
            mTvNormalSignBtn.setText(String.format("普通签到(%d金豆)", signIn.getCommonSignInCoin()));
            mTvNormalSignBtn.setVisibility(View.VISIBLE);
        } else {
            mTvNormalSignBtn.setVisibility(View.GONE);
        }

        // A positive wait hides both sign buttons and the double button and shows only the more
        // button until the countdown ends.
        if(signIn.getNextSignTimeMillis() > 0) {
            mRlDoubleBtn.setVisibility(View.GONE);
            mTvNormalSignBtn.setVisibility(View.GONE);
            tvMoreBtn.setVisibility(View.VISIBLE);

            elapsedMillis = 1000;
            // A running timer is not replaced. A later refresh only resets elapsedMillis, so the
            // running countdown restarts from the new wait.
            if (signTimer == null) {
                signTimer = new Timer();
                signTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the view work is posted to
                        // the UI thread. It reads the signInBean field at run time, so it always
                        // uses the latest refresh.
                        runOnUiThread(()->this.updateCountdown(signInBean));
                    }

                    private void updateCountdown(SignInBean signIn) {
                        // Example with a 5000 ms wait: the ticks at elapsed 1000, 2000, 3000 and
                        // 4000 show "00:04" down to "00:01", and at 5000 the condition holds and
                        // the countdown stops.
                        if (elapsedMillis >= signIn.getNextSignTimeMillis()) {
                            signTimer.cancel();
                            // The field is cleared so the next showSignInResult with a wait
                            // creates a fresh timer.
                            signTimer = null;
                            tvTodayRemain.setText("今天剩余:" + signIn.getSignRemainCount() + "次");
                            mRlDoubleBtn.setVisibility(signIn.getSignRemainCount() > 0 ? View.VISIBLE : View.GONE);
                            // The normal button comes back only when the server allows it and
                            // signs remain today.
                            mTvNormalSignBtn.setVisibility(signIn.isShowCommonSign() && signIn.getSignRemainCount() > 0 ? View.VISIBLE : View.GONE);
                            tvMoreBtn.setVisibility(View.GONE);
                        } else {
                            remainingDate.setTime(signIn.getNextSignTimeMillis() - elapsedMillis);
                            // 5,400,000 ms is over one hour and shows "01:30:00", while 90,000 ms
                            // shows "01:30".
                            if (remainingDate.getTime() > 1000 * 60 * 60) {
                                tvTodayRemain.setText("下次签到倒计时 " + longTimeFormat.format(remainingDate));
                            } else {
                                tvTodayRemain.setText("下次签到倒计时 " + shortTimeFormat.format(remainingDate));
                            }
                            elapsedMillis += 1000;
                        }
                    }
                }, 1000, 1000);
            }
        } else {
            // No wait applies: with signs left the double button shows the count, otherwise the
            // screen says to come back tomorrow and offers only the more button.
            if (signIn.getSignRemainCount() > 0) {
                mRlDoubleBtn.setVisibility(View.VISIBLE);
                tvTodayRemain.setText("今天剩余:" + signIn.getSignRemainCount() + "次");
            } else {
                tvTodayRemain.setText("明天再来");
                mRlDoubleBtn.setVisibility(View.GONE);
                mTvNormalSignBtn.setVisibility(View.GONE);
                tvMoreBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDoubleRewardSuccess() {
    }

    @Override
    public void onDoubleRewardFailed() {
    }

    /**
     * A failed data load still lets the user close the dialog.
     */
    @Override
    public void onLoadFailed() {
        closeEnabled = true;
        setAdReady(true);
    }

    /**
     * The close button fades in from half to full opacity over 400 ms. It is visible when either
     * the argument or closeEnabled is true.
     */
    @Override
    public void setAdReady(boolean isReady) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(400);
        ivDialogClose.setAnimation(alphaAnimation);
        ivDialogClose.setVisibility(closeEnabled || isReady ? View.VISIBLE : View.GONE);
    }

    /**
     * The timer is cancelled so no tick posts UI updates to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (signTimer != null) {
            signTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a "jbb_sign_in" event with the action and entry source, plus the sign count and
     * remaining signs once sign-in data has arrived.
     */
    private void trackSignClick(String action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sign_in_state", action);
        map.put("sign_in_enter",enterFrom);
        if (signInBean != null) {
            map.put("total_day",signInBean.getSignCount());
            map.put("sign_in_times",signInBean.getSignRemainCount());
        }
        AdStatistics.getInstance(getApplicationContext()).trackEvent("jbb_sign_in", map);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    /**
     * super is not called, so the back key does not close the dialog, and only its buttons can.
     */
    @Override
    public void onBackPressed() {
    }
}
