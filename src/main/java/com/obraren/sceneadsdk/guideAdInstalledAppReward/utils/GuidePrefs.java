package com.obraren.sceneadsdk.guideAdInstalledAppReward.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.sceneadsdk.global.SdkConstants.OtherPrefs;
import com.obraren.sceneadsdk.global.SdkConstants.OtherPrefs.OtherPrefKeys;

/**
 * 安装奖励引导的本地记录
 */
public class GuidePrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(OtherPrefs.OTHER_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 记录最近一次点击广告的时间 */
    public static void recordAdClick(Context context) {
        prefs(context).edit().putLong(OtherPrefKeys.AD_GUIDE_CLICK_AD_TIME, System.currentTimeMillis()).apply();
    }

    public static long getClickAdTime(Context context) {
        return prefs(context).getLong(OtherPrefKeys.AD_GUIDE_CLICK_AD_TIME, 0);
    }
}
