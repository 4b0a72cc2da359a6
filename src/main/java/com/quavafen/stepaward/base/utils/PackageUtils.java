/*
 * Asks the package manager for another installed app's label, version and presence, starts an app
 * through its launcher intent, and records web-started downloads in private preferences. Each of
 * the four lookups catches the not-found exception and returns an empty value ("", 0 or false)
 * instead of throwing, so callers test the result rather than handle errors.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 已安装应用的信息与启动
 */
public class PackageUtils {

    private static final String DOWNLOAD_PREFS = "app_download_record";

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Reads the long version code, so large codes are not cut down to an int.
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 启动应用，未安装时返回 false */
    public static boolean launchApp(Context context, String packageName) {
        // The intent is null when the package is missing or has no launcher activity, so false
        // covers both cases.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** 记录由网页发起的下载：地址与文件名，mode 为应用的发布模式 */
    public static void recordDownload(int mode, Context context, String url, String fileName) {
        // Records are keyed by URL, so a second download of the same URL overwrites the earlier
        // record; mode 0 with the file "a.apk" stores "0#a.apk".
        context.getSharedPreferences(DOWNLOAD_PREFS, Context.MODE_PRIVATE).edit()
                .putString(url, mode + "#" + fileName).apply();
    }
}
