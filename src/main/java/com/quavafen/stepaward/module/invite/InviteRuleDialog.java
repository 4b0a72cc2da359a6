/*
 * Dialog that explains the invite rule, putting the given coin text into its message. It is built
 * in the constructor, and its button only dismisses it.
 */
package com.quavafen.stepaward.module.invite;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 邀请规则
 */
public class InviteRuleDialog {

    private final AlertDialog dialog;

    public InviteRuleDialog(Context context, String coin) {
        dialog = new AlertDialog.Builder(context).setTitle("邀请规则")
                .setMessage("好友填写你的邀请码后，你可获得 " + coin + " 金币奖励。")
                .setPositiveButton("知道了", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
