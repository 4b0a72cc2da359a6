package com.obraren.sceneadsdk.util.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用是否已安装：参数可以是包名，也可以是应用的 deep link
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageNameOrLink) {
        // A null context or null or empty text returns false before any lookup.
        if (context == null || TextUtils.isEmpty(packageNameOrLink)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (packageNameOrLink.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageNameOrLink));
            return intent.resolveActivity(pm) != null;
        }
        try {
            pm.getPackageInfo(packageNameOrLink, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
