/*
 * Shows a centred gold-pig reward prompt that starts loading an ad into mFlAdContainer when
 * constructed. It tracks the user's choice as a "quit_dialog" event with dialog_type "金猪退出"
 * (gold-pig exit). The reward button calls the listener's onReward, and either button then closes
 * the dialog. dismiss destroys the ad loader, calls onDismiss once and clears the listener. It
 * also sends a give-up event when no button reported first.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldPigAwardDialog extends Dialog {

    private Context context;
    private AdLoader adLoader;

    private DialogCallback listener;

    /**
     * Set once a button has reported its choice; dismiss checks it to avoid reporting a second
     * time.
     */
    private boolean claimed = false;

    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    public GoldPigAwardDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_gold_pig_dialog, null);
        setContentView(view);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, which fills the mFlAdContainer that loadAd uses.
        loadAd();
    }

    private void loadAd() {
        AdContainerProvider adContainerProvider = new AdContainerProvider();
        adContainerProvider.setContainer(mFlAdContainer);
        // Requires the constructor's context to be an Activity; the loaded ad is shown at once in
        // mFlAdContainer.
        adLoader = new AdLoader((Activity) context, "55", adContainerProvider, new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoader.show();
            }
        });
        adLoader.load();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.tv_gold_pig_cancel_btn, R.id.tv_gold_pig_reward_btn})
    public void onClose(View view) {
        switch (view.getId()) {
            case R.id.tv_gold_pig_cancel_btn:
                // 放弃领取
                reportQuit("放弃领取");
                claimed = true;
                break;
            case R.id.tv_gold_pig_reward_btn:
                // 立即领取
                if(listener != null) {
                    listener.onReward();
                }
                reportQuit("立即领取");
                claimed = true;
                break;
            default:
                break;
        }
        dismiss();
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The loader is nulled after destroy, so a repeated dismiss does not destroy it twice.
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }

        if (listener != null) {
            listener.onDismiss();
            // Cleared after the call, so onDismiss runs at most once even if dismiss is called
            // again.
            listener = null;
        }

        // Example: closing by the back key leaves claimed false, so one "放弃领取" event is sent here.
        // After the reward button, claimed is true and only the "立即领取" (claim now) event from
        // onClose is sent.
        if(!claimed) {
            reportQuit("放弃领取");
        }
    }

    public static void reportQuit(String stateName) {
        JSONObject param = new JSONObject();

        try {
            param.put("dialog_state", stateName);
            param.put("dialog_type", "金猪退出");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsTracker.track("quit_dialog", param);
    }
}
