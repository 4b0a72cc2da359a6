/*
 * Wraps an AlertDialog, titled 新人奖励, that shows the given reward text. It is built once in the
 * constructor, and 知道了 only dismisses it.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 新用户奖励已领取
 */
public class NewUserGetRewardDialog {

    private final AlertDialog dialog;

    public NewUserGetRewardDialog(Activity activity, String reward) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("新人奖励")
                .setMessage(reward)
                .setPositiveButton("知道了", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
