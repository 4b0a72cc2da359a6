/*
 * Shows a screen listing apps installed through ads, with one button per app that launches it,
 * plus a close button. Callers open it with start, passing the app list as a serializable intent
 * extra. onCreate reads that list back and builds the whole layout in code. When the screen is
 * destroyed it clears the dialog flag in GuideAdRewardManager.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.guideAdInstalledAppReward.GuideAdRewardManager;

import java.util.ArrayList;

/**
 * 通过广告安装的应用列表：打开应用体验即可领取奖励
 */
public class AdInstalledAppRewardDialog extends Activity {

    /**
     * Intent extra key that holds the ArrayList of InstalledApp written by start and read back in
     * onCreate.
     */
    public static final String KEY_APPS = "installed_apps";

    public static void start(Context context, ArrayList<InstalledApp> apps) {
        Intent intent = new Intent(context, AdInstalledAppRewardDialog.class).putExtra(KEY_APPS, apps);
        // Launching an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("打开已安装的应用，领取奖励");
        root.addView(title);
        // The cast is unchecked because the extra comes back as a plain Serializable. A missing
        // extra yields null, and then only the title and close button are shown.
        ArrayList<InstalledApp> apps = (ArrayList<InstalledApp>) getIntent().getSerializableExtra(KEY_APPS);
        if (apps != null) {
            for (InstalledApp app : apps) {
                Button button = new Button(this);
                button.setText(app.getAppName());
                // Each lambda captures its own app, so every button opens the package it is
                // labelled with.
                button.setOnClickListener(v -> openApp(app.getPackageName()));
                root.addView(button);
            }
        }
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    private void openApp(String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and in that case the click does nothing.
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen ends, whether through the close button or the system.
        GuideAdRewardManager.getInstance(this).resetDialogFlag();
    }
}
