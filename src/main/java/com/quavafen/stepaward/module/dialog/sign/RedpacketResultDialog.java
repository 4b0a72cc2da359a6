/*
 * Shows the outcome of a reward claim full-screen and non-cancelable. showResult stores the
 * balance, awarded coins, remaining amount and optional jump target, then shows the dialog;
 * onStart writes these values into the views on every start. The continue button may first
 * navigate using the jump target and then always dismisses, which the opening dialog observes
 * through its dismiss listener.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;
import com.obraren.sceneadsdk.view.BaseDialog;

public class RedpacketResultDialog extends BaseDialog implements View.OnClickListener {

    private TextView rewardTextView;
    private TextView exchangeTextView;
    private TextView withdrawLimitTextView;
    private String rewardCoin;
    /**
     * Amount still needed before withdrawal; zero or negative, including -1 for a missing limit,
     * selects the withdraw-today text.
     */
    private double remainingYuan;
    private TextView remainMoneyTextView;

    private String cashBeanBalance;
    private SignInResultBean.JumpModule jumpModule;

    public RedpacketResultDialog(Context context) {
        super(context, R.style.SceneDialogFullScreen, R.layout.sign_in_redpacket_result_dialog_layout);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardTextView = findViewById(R.id.reward_tv);
        exchangeTextView = findViewById(R.id.tv_exchange);
        withdrawLimitTextView = findViewById(R.id.tv_withdraw_limit);
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                    "font/DIN Alternate Bold.ttf");
            rewardTextView.setTypeface(typeface);
        } catch (Exception ex) {
        }

        setWindowFullScreen();
        ScreenUtils.setupWindow(getWindow());
        remainMoneyTextView = findViewById(R.id.remain_money_tv);
        findViewById(R.id.continue_btn).setOnClickListener(this);
    }

    private void setWindowFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void showResult(String cashBeanBalance, final String rewardCoin, double remainingYuan, SignInResultBean.JumpModule jumpModule) {
        this.cashBeanBalance = cashBeanBalance;
        this.rewardCoin = rewardCoin;
        this.remainingYuan = remainingYuan;
        this.jumpModule = jumpModule;
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        rewardTextView.setText(rewardCoin);
        // For example, 1.5 gives "再赚1.50元可提现" and makes the line visible; the else branch leaves
        // visibility as the layout set it.
        if (remainingYuan > 0) {
            withdrawLimitTextView.setText(String.format("再赚%.2f元可提现", remainingYuan));
            withdrawLimitTextView.setVisibility(View.VISIBLE);
        } else {
            withdrawLimitTextView.setText("今日可提现");
        }
        // rewardCoin must be a plain decimal integer string, or Integer.valueOf throws
        // NumberFormatException here.
        int coinInt = Integer.valueOf(rewardCoin);
        // From 100 coins up, the value is coins / 10000 yuan, so 2500 gives (≈0.25元) and 100 gives
        // (≈0.01元); anything lower shows the same 0.01 figure.
        if (coinInt >= 100) {
            exchangeTextView.setText(String.format("(≈%.2f元)", coinInt * 1f / 10000));
        } else {
            exchangeTextView.setText("(≈0.01元)");
        }
        // The balance is shown as passed, with no formatting.
        remainMoneyTextView.setText(String.format("现金豆余额:%s", cashBeanBalance));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.continue_btn) {
            // Navigation needs a jump module with a non-empty URL; without one the button only
            // dismisses.
            if (jumpModule != null && !TextUtils.isEmpty(jumpModule.getJumpUrl())) {
                // Jump type 2 goes through AdConfigManager.launch; any other type is routed by
                // ARouter using the URL as a URI.
                if (jumpModule.getJumpType() == 2) {
                    AdConfigManager.launch(getContext(), jumpModule.getJumpUrl());
                } else {
                    ARouter.getInstance().build(Uri.parse(jumpModule.getJumpUrl())).navigation();
                }
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
