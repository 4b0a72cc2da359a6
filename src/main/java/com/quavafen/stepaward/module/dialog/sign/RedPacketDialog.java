/*
 * Shows a full-screen, non-cancelable red packet with a playing Lottie animation; tapping it plays
 * a rewarded ad and, after the reward, claims the packet for rewardType. showDialog stores type,
 * amount, ad id and callback before show(), since onCreate reads them to choose between the amount
 * row and the coin title. A Timer started in onCreate reveals the close button after about three
 * seconds, and dismiss cancels it. A successful claim hides this content and opens
 * RedpacketResultDialog, whose closing dismisses this dialog and reports 1; any other dismissal
 * reports -1.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.net.ResponseCallback;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;
import com.obraren.sceneadsdk.util.toast.ToastUtils;
import com.obraren.sceneadsdk.view.BaseDialog;

import java.util.Timer;
import java.util.TimerTask;

public class RedPacketDialog extends BaseDialog implements View.OnClickListener {

    private int rewardType;
    private int rewardMoney;
    /**
     * Default ad position, replaced by showDialog before the dialog is created.
     */
    private String adId = "641";
    /**
     * Set by a packet tap and cleared only when the ad loads or fails, so taps in between are
     * ignored.
     */
    private boolean requesting;
    private View closeBtn;
    private LinearLayout moneyTitleLayout;
    private TextView coinTitleView;

    public interface RedPacketDismissCallback {
        void onDismiss(int result);
    }

    private RedPacketDismissCallback dismissCallback;

    private Timer countdownTimer;
    /**
     * Ticks left before the close button appears; decremented on the Timer thread, not the UI
     * thread.
     */
    private int remainingSeconds = 3;

    /**
     * Becomes 1 only after a successful claim.
     */
    private int dismissResult = -1;

    public RedPacketDialog(Context context) {
        super(context, R.style.SceneDialogFullScreen, -1);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(
                R.layout.sign_in_redpacket_dialog_layout, null);
        setContentView(content);
        LottieAnimationView lottieView = (LottieAnimationView) findViewById(R.id.lottie_view);
        // Images come from the get_reward/images asset folder and the composition from
        // get_reward/data.json.
        lottieView.setImageAssetsFolder("get_reward/images");
        lottieView.setAnimation("get_reward/data.json");
        lottieView.playAnimation();
        lottieView.setOnClickListener(this);
        TextView rewardMoneyTextView = (TextView) findViewById(R.id.reward_money);
        moneyTitleLayout = (LinearLayout) findViewById(R.id.ll_money_title);
        coinTitleView = (TextView) findViewById(R.id.tv_coin_title);
        // rewardType 3 hides the amount row and shows the coin title, leaving rewardMoney unshown;
        // any other type writes the amount.
        if (rewardType == 3) {
            moneyTitleLayout.setVisibility(View.GONE);
            coinTitleView.setVisibility(View.VISIBLE);
        } else {
            rewardMoneyTextView.setText(rewardMoney + "");
            moneyTitleLayout.setVisibility(View.VISIBLE);
            coinTitleView.setVisibility(View.GONE);
        }
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                    "font/DIN Alternate Bold.ttf");
            rewardMoneyTextView.setTypeface(typeface);
        } catch (Exception ex) {
        }

        setWindowFullScreen();
        ScreenUtils.setupWindow(getWindow());
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        countdownTimer = new Timer();
        // shows the close button once the countdown has run out
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs 1 s after scheduling, then every second: 3 → 2 → 1 → 0, so
                // the fade-in is posted on the third tick, about 3 s in.
                remainingSeconds--;
                if (remainingSeconds <= 0) {
                    // postFadeIn hands the work to the UI thread through View.post, because this
                    // code runs on the Timer's background thread.
                    postFadeIn();
                    // Cancelling from inside the task stops further ticks; dismiss also cancels
                    // the timer if the countdown has not finished.
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);
        emptyHook();
    }

    private void emptyHook() {
    }

    public void showDialog(int rewardType, int rewardMoney,
                           String adId, RedPacketDismissCallback dismissCallback) {
        this.rewardType = rewardType;
        this.rewardMoney = rewardMoney;
        this.adId = adId;
        this.dismissCallback = dismissCallback;
        super.show();
    }

    private void setWindowFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void postFadeIn() {
        closeBtn.post(() -> fadeInCloseButton());
    }

    private void fadeInCloseButton() {
        AlphaAnimation animation = new AlphaAnimation(.3f, 1f);
        animation.setDuration(300);
        closeBtn.setAnimation(animation);
        closeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap while a load is pending is ignored; requesting is the only guard.
        if (v.getId() == R.id.lottie_view && !requesting) {
            requesting = true;
            loadAndShowAd();
        } else if (v.getId() == R.id.close_btn) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadAndShowAd() {
        AdLoader adLoader = new AdLoader(hostContext, this.adId);
        adLoader.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A dialog destroyed before the ad loads skips showing it, and requesting stays
                // true.
                if (isDestroyed()) {
                    return;
                }

                adLoader.show();
                requesting = false;
            }

            @Override
            public void onAdFailed(String reason) {
                // Failure only clears the flag and shows a toast; the close button still depends
                // on the countdown.
                requesting = false;
                ToastUtils.makeText(getContext(),
                        "奖励还未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onRewardFinish() {
                // The claim starts only when the reward finishes, not when the ad closes.
                requestReward();
            }

            @Override
            public void onVideoFinish() {
            }
        });
        adLoader.load();
    }

    protected void requestReward() {
        new SignInPresenter(getContext()).claimRedPacket(rewardType, new ResponseCallback<RedPacketRewardBean>() {
            @Override
            public void onSuccess(final RedPacketRewardBean bean) {
                dismissResult = 1;
                // Hidden rather than dismissed, so the callback fires only when the result dialog
                // closes.
                getContentView().setVisibility(View.GONE);

                RedpacketResultDialog resultDialog = new RedpacketResultDialog(hostContext);
                resultDialog.setOnDismissListener(this::onResultDismissed);
                // No jump module is passed, so the result dialog's continue button only dismisses;
                // a null withdraw limit becomes -1.
                resultDialog.showResult(bean.getCoin() + "", bean.getAwardCoin() + "",
                        bean.getWithdrawLimit() == null ? -1d : bean.getWithdrawLimit(),
                        null);
            }

            private void onResultDismissed(DialogInterface dialogInterface) {
                dismiss();
            }

            @Override
            public void onFail(String msg) {
                // A failed claim only shows the message; the dialog stays open.
                ToastUtils.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void dismiss() {
        // The timer is cancelled after the window closes, so no later tick runs.
        super.dismiss();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (dismissCallback != null) {
            dismissCallback.onDismiss(dismissResult);
        }
    }

}
