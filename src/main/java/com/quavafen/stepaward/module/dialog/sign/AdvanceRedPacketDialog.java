/*
 * Shows a full-screen, non-cancelable red packet whose tap plays a rewarded ad and, once the
 * reward finishes, signs the user in. showDialog stores the amount, ad id and callback before
 * show(), so onCreate can render the amount and preload that ad. onCreate also schedules an
 * automatic tap after two seconds. A successful sign-in opens RedpacketResultDialog, whose closing
 * dismisses this dialog; dismiss then reports dismissResult to the callback.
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
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.ad.preload.AdPreloader;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.net.ResponseCallback;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;
import com.obraren.sceneadsdk.util.toast.ToastUtils;
import com.obraren.sceneadsdk.view.BaseDialog;

public class AdvanceRedPacketDialog extends BaseDialog implements View.OnClickListener {

    private int rewardMoney;
    /**
     * Ad position used for preloading and loading; showDialog replaces this default before the
     * dialog is created.
     */
    private String adId = "641";
    /**
     * True from a packet tap until the ad is shown or fails to load; while set, further packet
     * taps start no new load.
     */
    private boolean requesting;
    private View closeBtn;

    public interface DismissCallback {
        void onDismiss(int result);
    }

    private DismissCallback dismissCallback;
    /**
     * Stays -1 unless sign-in succeeds, which sets it to 1 before the result dialog opens.
     */
    private int dismissResult = -1;

    // clicks the red packet automatically if the user does not
    private Runnable autoClickTask = () -> performAutoClick();

    public AdvanceRedPacketDialog(Context context) {
        super(context, R.style.SceneDialogFullScreen, -1);
        // Back presses cannot cancel it, so it closes only through the close button or the sign-in
        // outcome.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(
                R.layout.sign_in_advance_redpacket_dialog_layout, null);
        setContentView(content);
        View lottieView = findViewById(R.id.lottie_view);
        lottieView.setOnClickListener(this);
        TextView rewardMoneyTextView = (TextView) findViewById(R.id.reward_money);
        // onCreate runs on the first show only, so the amount must be set by showDialog
        // beforehand; a later showDialog call does not refresh this text.
        rewardMoneyTextView.setText(rewardMoney + "");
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

        // This pending tap is removed again on a manual tap and in dismiss.
        HandlerUtils.postDelayed(autoClickTask, 2000);

        AdPreloader.getInstance().preload(hostContext, adId);
    }

    private void performAutoClick() {
        // performClick goes through onClick, so the automatic tap gets the same requesting guard
        // and click tracking as a real one.
        findViewById(R.id.lottie_view).performClick();
    }

    public void showDialog(int rewardMoney, String adId, DismissCallback dismissCallback) {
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
        if (v.getId() == R.id.lottie_view && !requesting) {
            // Cancels the pending automatic tap so it cannot start another load after this one
            // fails and clears requesting.
            HandlerUtils.removeCallbacks(autoClickTask);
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
                // If the dialog is gone by the time the ad loads, the ad is not shown and
                // requesting stays true.
                if (isDestroyed()) {
                    return;
                }

                adLoader.show();
                requesting = false;
            }

            @Override
            public void onAdFailed(String reason) {
                requesting = false;
                ToastUtils.makeText(getContext(),
                        "奖励还未准备好，请稍后重试", Toast.LENGTH_SHORT).show();
                // In this class only an ad failure reveals the close button, giving the user a way
                // out after the toast.
                postFadeIn();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onRewardFinish() {
                // Sign-in runs only on a finished reward; closing the ad earlier leaves the packet
                // dialog open.
                requestSignIn();
            }

            @Override
            public void onVideoFinish() {
            }
        });
        adLoader.load();
    }

    protected void requestSignIn() {
        new SignInPresenter(getContext()).signIn(1, new ResponseCallback<SignInResultBean>() {

            @Override
            public void onSuccess(final SignInResultBean bean) {
                // Hides this content instead of dismissing, so the callback waits until the result
                // dialog closes.
                getContentView().setVisibility(View.GONE);
                dismissResult = 1;
                RedpacketResultDialog resultDialog = new RedpacketResultDialog(hostContext);
                resultDialog.setOnDismissListener(this::onResultDismissed);
                // A null withdraw limit becomes -1, which the result dialog treats as no remaining
                // amount and so shows its withdraw-today text.
                resultDialog.showResult(bean.getCoin() + "", bean.getSignInAwardCoin() + "",
                        bean.getWithdrawLimit() == null ? -1d : bean.getWithdrawLimit(),
                        bean.getJumpModule());
            }

            private void onResultDismissed(DialogInterface dialogInterface) {
                dismiss();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                // A failed sign-in closes the dialog with dismissResult still -1.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (autoClickTask != null) {
            HandlerUtils.removeCallbacks(autoClickTask);
        }

        if (dismissCallback != null) {
            dismissCallback.onDismiss(dismissResult);
        }
    }

}
