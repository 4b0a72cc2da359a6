package com.quavafen.stepaward.module.lauch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;

/**
 * The launcher: shows the splash screen while {@link #splashEnabled}, then opens the main page.
 */
public class LaunchActivity extends AppCompatActivity {

    /**
     * The splash stays for one second.
     */
    private static final long SPLASH_MILLIS = 1000;

    /**
     * Cleared by a return from WeChat or the guide pull-back, so that the relaunch skips the splash.
     */
    public static boolean splashEnabled = true;

    /**
     * splashEnabled is static and nothing here sets it back, so once cleared it stays cleared
     * until the process restarts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the splash off, no layout is inflated. The main page opens and this activity
        // finishes at once.
        if (!splashEnabled) {
            openMainPage();
            return;
        }
        setContentView(R.layout.activity_launch);
        // The main-looper handler runs openMainPage on the UI thread after SPLASH_MILLIS.
        new Handler(Looper.getMainLooper()).postDelayed(this::openMainPage, SPLASH_MILLIS);
    }

    private void openMainPage() {
        ARouter.getInstance().build("/main/MainPage").navigation(this);
        finish();
    }
}
