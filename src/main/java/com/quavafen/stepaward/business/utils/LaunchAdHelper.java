/*
 * Static flags for the launch ad requested by the web page.
 */
package com.quavafen.stepaward.business.utils;

/**
 * 网页要求展示的启动广告
 */
public class LaunchAdHelper {

    /** 启动广告是否已展示 */
    public static boolean launchAdShown;
    /** 网页是否还在等启动广告 */
    public static boolean pendingLaunchAd;

    /**
     * Only marks the ad as shown; pendingLaunchAd is left as it was.
     */
    public static void showLaunchAd() {
        launchAdShown = true;
    }
}
