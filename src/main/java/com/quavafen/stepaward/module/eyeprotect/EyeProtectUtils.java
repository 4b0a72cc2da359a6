/*
 * Keeps two server-given switches in the private eye_protect preferences and builds the tool-API
 * web addresses the eye-protect pages load. The setters use apply, so the disk write happens
 * later, but a read in the same process sees the new value at once. shouldShow reads the
 * eye-protect switch. needPermissionGuide reports whether the app may draw overlays.
 */
package com.quavafen.stepaward.module.eyeprotect;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.quavafen.stepaward.business.net.RequestHelper;

/**
 * 护眼功能：服务器下发的开关，以及护眼悬浮窗需要的悬浮窗权限
 */
public class EyeProtectUtils {

    private static final String PREFS = "eye_protect";
    private static final String KEY_EYE_PROTECT = "eye_protect_enabled";
    private static final String KEY_AD_ACTIVITY = "ad_activity_enabled";

    public static void setEyeProtectEnabled(boolean enabled, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_EYE_PROTECT, enabled).apply();
    }

    public static void setAdActivityEnabled(boolean enabled, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AD_ACTIVITY, enabled).apply();
    }

    /** 服务器开启了护眼时才显示入口 */
    public static boolean shouldShow(Context context) {
        // Defaults to false, so the entry stays hidden until setEyeProtectEnabled(true) has run.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_EYE_PROTECT, false);
    }

    public static String getWebUrl(Context context) {
        return RequestHelper.getToolApiUrl("scenead_frontend_service/common?funid=60&appid=1");
    }

    /** 护眼悬浮窗没有悬浮窗权限时需要引导 */
    public static boolean needPermissionGuide(Activity activity) {
        // True when the overlay permission is not granted; the answer can change whenever the user
        // visits system settings, so check it again each time.
        return !Settings.canDrawOverlays(activity);
    }

    /** 悬浮窗权限的引导页 */
    public static String getPermissionGuideType(Activity activity) {
        return RequestHelper.getToolApiUrl("scenead_frontend_service/common?funid=61&appid=1");
    }
}
