/*
 * One object serves as both a broadcast receiver and an activity-lifecycle callback, forwarding
 * events to a single GuideAdRewardManager. start registers it for package-added and
 * package-removed broadcasts and for lifecycle events. Resumed and paused activities attach and
 * detach the float view, and package broadcasts become install and removal calls; the other
 * lifecycle callbacks do nothing.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * 把安装奖励的悬浮图标挂到前台页面上，并把应用的安装与卸载告诉 GuideAdRewardManager
 */
class GuideAppWatcher extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    private final GuideAdRewardManager manager;

    private GuideAppWatcher(GuideAdRewardManager manager) {
        this.manager = manager;
    }

    /**
     * appContext must be the Application itself, or the cast throws ClassCastException. Each call
     * registers another watcher and none are unregistered, so a second call makes the manager
     * receive every event twice.
     */
    static void start(Context appContext, GuideAdRewardManager manager) {
        GuideAppWatcher watcher = new GuideAppWatcher(manager);
        ((Application) appContext).registerActivityLifecycleCallbacks(watcher);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        appContext.registerReceiver(watcher, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For data package:com.example.app this yields com.example.app; with no data it is null.
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            manager.onPackageInstalled(packageName);
        } else if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            manager.onPackageRemoved(packageName);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Together with onActivityPaused, this keeps the float view only on the activity in the
        // foreground.
        manager.attachFloatView(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        manager.detachFloatView(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
