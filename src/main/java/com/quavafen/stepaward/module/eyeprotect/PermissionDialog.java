/*
 * DialogFragment that asks the user to grant the overlay permission. Its positive button opens the
 * system overlay-permission screen for this package, and cancel only dismisses. The dialog does
 * not learn the user's choice, so callers must check the permission again afterwards.
 */
package com.quavafen.stepaward.module.eyeprotect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 引导打开悬浮窗权限
 */
public class PermissionDialog extends DialogFragment {

    private static final String TAG = "permission_guide";

    public void showGuide(FragmentManager manager, Activity activity) {
        // Showing a fragment that is already added throws, so a second showGuide while the dialog
        // is up does nothing.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("开启悬浮窗权限")
                .setMessage("护眼模式需要悬浮窗权限")
                .setPositiveButton("去开启", (dialog, which) -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()))))
                .setNegativeButton("取消", null)
                .create();
    }
}
