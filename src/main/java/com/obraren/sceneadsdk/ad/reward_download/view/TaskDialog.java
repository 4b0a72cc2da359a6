/*
 * Builds the alert dialog once, in the constructor, so show can be called on the same instance
 * again. The positive button has a null listener, so tapping it only dismisses the dialog.
 */
package com.obraren.sceneadsdk.ad.reward_download.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 提示下载任务已添加
 */
public class TaskDialog {

    private final AlertDialog dialog;

    public TaskDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("任务已添加，下载并打开应用后领取奖励")
                .setPositiveButton("知道了", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
