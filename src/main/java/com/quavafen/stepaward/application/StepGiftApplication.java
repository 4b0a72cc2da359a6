package com.quavafen.stepaward.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdInitConfig;
import com.obraren.sceneadsdk.launch.LaunchHelper;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbManager;
import com.quavafen.stepaward.business.activity.PageTracker;
import com.quavafen.stepaward.business.b.AoidHelper;
import com.quavafen.stepaward.business.environment.HostConfigStore;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.presenter.ProtocolLaunchStrategy;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.module.init.SdkInitializer;

/**
 * The app's Application: starts the router, the ad SDK on the configured host and the services nothing else
 * starts, and tracks whether any activity of the app is started.
 */
public class StepGiftApplication extends Application implements Application.ActivityLifecycleCallbacks,
        Configuration.Provider {

    private static StepGiftApplication sInstance;
    private int startedActivities;

    public static Context getAppContext() {
        return sInstance;
    }

    /**
     * True while no activity of the app is started.
     */
    public static boolean isAppInBackground() {
        // Also true before onCreate has run.
        return sInstance == null || sInstance.startedActivities <= 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getAppContext works for every initializer below; before this it returns
        // null.
        sInstance = this;
        ARouter.init(this);
        registerActivityLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(PageTracker.getInstance());

        // The host store writes the android id and net mode into the SDK config, so the SDK starts first.
        AdInitConfig adConfig = new AdInitConfig().setDebug(TestModeFlag.isTestMode());
        AdConfigManager.init(this, adConfig);
        HostConfigStore.init();
        // The host is set on the config only after the host store has been initialised.
        adConfig.setHost(RequestHelper.getServerUrl(TestModeFlag.isTestMode()));
        // Adds a strategy to LaunchHelper, which ad clicks use to open their launch data.
        LaunchHelper.addStrategy(new ProtocolLaunchStrategy());

        AoidHelper.init(this, TestModeFlag.hasTestHost());
        SensorsTracker.init(this, TestModeFlag.isTestMode());
        FloatWindowAbManager.getInstance().init(this);
        SdkInitializer.init(this);
    }

    /** WorkManager starts on first use with this configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default settings, with no custom executor or worker factory.
        return new Configuration.Builder().build();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts started minus stopped activities; zero means none of the app's activities is
        // visible.
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
