/*
 * Returns the display label of an installed package as a String, or an empty string when the
 * package manager does not know the name.
 */
package com.obraren.sceneadsdk.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装应用的名称
 */
public class AppInstallChecker {

    /** 未安装时返回空串 */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
