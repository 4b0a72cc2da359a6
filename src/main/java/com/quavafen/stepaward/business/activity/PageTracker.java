/*
 * A singleton of lifecycle callbacks that follows which page is in front and which page came
 * before it; only onActivityResumed does any work. A page is keyed by its screen URL from
 * ScreenAutoTracker, or else by its class name, and its title is kept alongside.
 */
package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

/**
 * 记录页面切换：进入当前页面之前的页面是来源页
 */
public class PageTracker implements Application.ActivityLifecycleCallbacks {

    private static final PageTracker INSTANCE = new PageTracker();

    private String currentTitle = "";
    private String currentUrl = "";
    private String lastTitle = "";
    private String lastUrl = "";

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    /** 来源页的标题 */
    public String getSourcePage() {
        return lastTitle;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // String.valueOf turns a null title into the text "null".
        String title = String.valueOf(activity.getTitle());
        String url = activity instanceof ScreenAutoTracker ? ((ScreenAutoTracker) activity).getScreenUrl() : activity.getClass().getName();
        // Pages shift only when the URL changes, so resuming the same page again keeps the source.
        // For example: A resumes (current A, last empty), B opens (current B, last A), then back
        // to A (current A, last B).
        if (!url.equals(currentUrl)) {
            lastTitle = currentTitle;
            lastUrl = currentUrl;
            currentTitle = title;
            currentUrl = url;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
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
