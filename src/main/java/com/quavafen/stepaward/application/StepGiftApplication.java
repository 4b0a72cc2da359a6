package com.quavafen.stepaward.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * The app's Application: starts the router and tracks whether any activity of the app is started.
 */
public class StepGiftApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static StepGiftApplication sInstance;
    private int startedActivities;

    public static Context getAppContext() {
        return sInstance;
    }

    /**
     * True while no activity of the app is started.
     */
    public static boolean isAppInBackground() {
        return sInstance == null || sInstance.startedActivities <= 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ARouter.init(this);
        AdConfigManager.init(this, new AdInitConfig());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
