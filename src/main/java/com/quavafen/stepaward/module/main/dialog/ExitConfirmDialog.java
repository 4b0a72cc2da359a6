/*
 * Shows a centred exit prompt that starts loading an ad into ad_container as soon as it is built.
 * When the user picks a button, it reports the choice as a "quit_dialog" tracking event. The claim
 * button also calls the listener's onReward before closing. Every close goes through dismiss,
 * which destroys the ad loader and calls onDismiss once before dropping the listener. It also
 * reports giving up when no button has reported yet, so closing by the back key or an outside tap
 * is still tracked.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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

public class ExitConfirmDialog extends Dialog {

    private Context context;

    private AdLoader adLoader;

    private DialogCallback listener;

    /**
     * Becomes true once a button has sent its own report, so dismiss does not send a second
     * give-up event.
     */
    private boolean claimed = false;

    @BindView(R.id.ad_container)
    ViewGroup ad_container;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ExitConfirmDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit_confirm, null);
        setContentView(view);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind so that ad_container is already bound when it is handed to
        // the container provider.
        loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        tvTitle.setText(Html.fromHtml("最高领<b><font size=\"46px\">100</font></b>万现金豆"));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sign})
    public void onClose(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // 放弃领取
                reportQuit("放弃领取");
                claimed = true;
                break;
            case R.id.btn_sign:
                // 立即领取
                if(listener != null) {
                    // onReward runs before the report and before dismiss, which then also calls
                    // onDismiss on the same listener.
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

    private void loadAd() {
        AdContainerProvider adContainerProvider = new AdContainerProvider();
        adContainerProvider.setContainer(ad_container);
        // The constructor's context must be an Activity, or this cast throws ClassCastException.
        // The ad is shown as soon as the loader reports it loaded.
        adLoader = new AdLoader((Activity) context, "55", adContainerProvider, new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoader.show();
            }
        });
        adLoader.load();
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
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

    @Override
    public void dismiss() {
        super.dismiss();

        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }

        if (listener != null) {
            listener.onDismiss();
            listener = null;
        }

        // Example: a back-key close leaves claimed false, so one "放弃领取" (give up) event is sent
        // here. Tapping cancel already sent that event in onClose and set claimed, so nothing more
        // is sent.
        if(!claimed) {
            reportQuit("放弃领取");
        }
    }

    /**
     * Sends event "quit_dialog" with dialog_state set to the given choice and dialog_type fixed to
     * "普通退出" (normal exit). A JSON error is only printed, and the event is still tracked.
     */
    public static void reportQuit(String stateName) {
        JSONObject param = new JSONObject();

        try {
            param.put("dialog_state", stateName);
            param.put("dialog_type", "普通退出");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorsTracker.track("quit_dialog", param);
    }
}
