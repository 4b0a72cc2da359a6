/*
 * Collects a title, a message and one positive button through chained setters, then builds an
 * AlertDialog whose button passes that dialog to a DialogClickListener.
 */
package com.quavafen.stepaward.base.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * 标题、内容和一个按钮的对话框
 */
public class CommonDialogBuilder {

    private final Context context;
    private String title;
    private String content;
    private String buttonText;
    private DialogClickListener listener;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialogBuilder setPositiveButton(String text, DialogClickListener listener) {
        this.buttonText = text;
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).create();
        // The lambda reads the listener field at click time, so a later setPositiveButton on this
        // builder changes the listener of an already-built dialog, but not its button text.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, (d, which) -> {
            // With no listener set, a click only closes the dialog, as AlertDialog buttons do.
            if (listener != null) {
                listener.onClick(dialog);
            }
        });
        return dialog;
    }
}
