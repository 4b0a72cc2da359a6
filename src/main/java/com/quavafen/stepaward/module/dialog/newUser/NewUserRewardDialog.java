/*
 * Same shape as the claimed-reward dialog, but with a 立即领取 button. That button has a null
 * listener, so pressing it does nothing beyond dismissing the dialog.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 新用户步数奖励：展示可领取的奖励
 */
public class NewUserRewardDialog {

    private final AlertDialog dialog;

    public NewUserRewardDialog(Activity activity, String reward) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("新人奖励")
                .setMessage(reward)
                .setPositiveButton("立即领取", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
