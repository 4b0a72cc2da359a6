/*
 * Shows a prompt for the user agreement and privacy policy that cannot be cancelled and offers
 * three buttons. Agreeing stores true under AGREE_KEY in SharedPrefs and then tells the listener.
 * Disagreeing stores nothing and only tells the listener. The view button opens protocolUrl in the
 * common web page through ARouter and then shows the prompt again, so the user still has to
 * choose.
 */
package com.quavafen.stepaward.module.dialog.agreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.utils.SharedPrefs;

/**
 * 用户协议与隐私政策：同意后不再弹出
 */
public class AgreementDialog {

    public interface OnResultListener {
        void onResult(boolean agree);
    }

    /**
     * Package-visible so other code in this package can read the same flag.
     */
    static final String AGREE_KEY = "protocolDialogAgreeKey";

    private final Activity activity;
    private final String protocolUrl;
    private OnResultListener listener;

    /** protocolUrl 为协议网页 */
    public AgreementDialog(Activity activity, String protocolUrl) {
        this.activity = activity;
        this.protocolUrl = protocolUrl;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策后继续使用")
                .setCancelable(false)
                .setNeutralButton("查看协议", (dialog, which) -> {
                    ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", "用户协议")
                            .withString("html", protocolUrl).navigation(activity);
                    // The dialog closes when a button is clicked, so show builds and opens a fresh
                    // prompt; without this call the user could leave the page having made no
                    // choice.
                    show();
                })
                .setPositiveButton("同意", (dialog, which) -> onResult(true))
                .setNegativeButton("不同意", (dialog, which) -> onResult(false))
                .show();
    }

    private void onResult(boolean agree) {
        // Only agreement is saved; a refusal leaves the flag unset, so the prompt can be asked for
        // again later.
        if (agree) {
            SharedPrefs prefs = SharedPrefs.getInstance(activity);
            prefs.putBoolean(AGREE_KEY, true);
            prefs.commit();
        }
        if (listener != null) {
            listener.onResult(agree);
        }
    }
}
