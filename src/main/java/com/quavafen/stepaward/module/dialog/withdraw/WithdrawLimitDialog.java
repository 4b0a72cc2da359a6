/*
 * Shows the title, the content text, a horizontal progress bar and a used/limit count, all in one
 * vertical layout built in code. The single positive button passes this dialog to the given
 * listener. The whole dialog is built in the constructor, and show only displays it.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavafen.stepaward.base.view.dialog.DialogClickListener;

/**
 * 提现额度提示：今天已用次数与上限
 */
public class WithdrawLimitDialog {

    private final AlertDialog dialog;

    public WithdrawLimitDialog(Context context, String title, String content, int used, int dayLimit, String buttonText,
                               DialogClickListener listener) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(48, 24, 48, 0);
        TextView text = new TextView(context);
        text.setText(content);
        body.addView(text);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The max is at least 1 so a dayLimit of 0 still gives a working bar. For example, used 2
        // with dayLimit 0 gives a full bar while the text reads 2/0, because setProgress clamps to
        // the max.
        progress.setMax(Math.max(dayLimit, 1));
        progress.setProgress(used);
        body.addView(progress);
        TextView count = new TextView(context);
        count.setText(used + "/" + dayLimit);
        body.addView(count);
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(body).create();
        // The button is added after create so the lambda can pass the built dialog to the
        // listener. An empty or null buttonText falls back to 知道了, and a null listener makes the
        // button only dismiss.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, TextUtils.isEmpty(buttonText) ? "知道了" : buttonText, (d, which) -> {
            if (listener != null) {
                listener.onClick(dialog);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
