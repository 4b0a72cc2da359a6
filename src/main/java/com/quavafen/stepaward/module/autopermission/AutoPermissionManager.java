/*
 * Tracks the auto-start permission, which the system cannot report. The user is counted as granted
 * once the flag is saved in preferences, or once this instance has sent them to the app settings
 * page from its dialog. checkPermission posts a CheckAutoPermissionEvent with that result on the
 * default EventBus. After setDestroyed(true), both the check and the dialog do nothing.
 */
package com.quavafen.stepaward.module.autopermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quavafen.stepaward.module.autopermission.event.CheckAutoPermissionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自启动权限：系统不提供查询，用户从引导进入设置页再回来即记为已开启；每次检查把结果发出去
 */
public class AutoPermissionManager {

    /**
     * Request code passed to startActivityForResult for the settings page.
     */
    public static final int REQUEST_CODE = 110;

    private static final String PREFS = "auto_permission";
    private static final String KEY_GRANTED = "granted";

    /**
     * Application context, so the manager does not hold the Activity.
     */
    private final Context context;
    private boolean destroyed;
    /**
     * Kept in memory only; a new instance starts false again.
     */
    private boolean openedSettings;

    public AutoPermissionManager(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    /**
     * Saved flag; false until onPermissionGranted is called.
     */
    private boolean isGranted() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GRANTED, false);
    }

    public void checkPermission(Activity activity) {
        if (destroyed) {
            return;
        }
        CheckAutoPermissionEvent event = new CheckAutoPermissionEvent();
        // Granted if it was saved before or if settings were opened by this instance, even when
        // the user changed nothing there.
        event.setGranted(isGranted() || openedSettings);
        EventBus.getDefault().post(event);
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    /** 引导用户去应用设置里打开自启动 */
    public void showPermissionDialog(Activity activity) {
        // Skips the dialog when the manager is destroyed or the Activity is finishing.
        if (destroyed || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启自启动")
                .setMessage("开启自启动，步数统计更准确")
                .setPositiveButton("去开启", (dialog, which) -> {
                    // Set before launching settings, so a check on return already reports granted.
                    openedSettings = true;
                    activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Saves granted=true, so later instances report granted too.
     */
    public void onPermissionGranted(Activity activity) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GRANTED, true).apply();
    }
}
