/*
 * Stores the install-reward guide state in the SDK's shared preferences: the protection period,
 * the daily cap, a per-day count, the auto-show flag and the last ad-click time. refreshDailyState
 * should run before isLimitReached or hasAutoShownDialog. Otherwise yesterday's count and flag are
 * still in place and can keep the guide blocked. setAutoShownDialog is the only method that raises
 * the daily count.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.obraren.sceneadsdk.global.SdkConstants.OtherPrefs;
import com.obraren.sceneadsdk.global.SdkConstants.OtherPrefs.OtherPrefKeys;

/**
 * 安装奖励引导的本地记录：保护期、每天的引导次数、自动弹窗和最近一次点击广告的时间
 */
public class GuidePrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(OtherPrefs.OTHER_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 记录最近一次点击广告的时间 */
    public static void recordAdClick(Context context) {
        // Stored in epoch milliseconds. getClickAdTime returns 0 until this has run once.
        prefs(context).edit().putLong(OtherPrefKeys.AD_GUIDE_CLICK_AD_TIME, System.currentTimeMillis()).apply();
    }

    public static long getClickAdTime(Context context) {
        return prefs(context).getLong(OtherPrefKeys.AD_GUIDE_CLICK_AD_TIME, 0);
    }

    /** 保护期，秒 */
    public static void setProtectTime(Context context, int seconds) {
        // Defaults to 0 seconds when never set.
        prefs(context).edit().putInt(OtherPrefKeys.AD_GUIDE_PROTECT_TIME, seconds).apply();
    }

    public static int getProtectTime(Context context) {
        return prefs(context).getInt(OtherPrefKeys.AD_GUIDE_PROTECT_TIME, 0);
    }

    /** 每天最多引导的次数 */
    public static void setRewardNumber(Context context, int number) {
        prefs(context).edit().putInt(OtherPrefKeys.AD_GUIDE_LIMIT_TOTAL_NUM_BY_DAY, number).apply();
    }

    /** 第一次查询时记为首次打开的时间 */
    public static long getFirstOpenTime(Context context) {
        // A stored 0 means no value yet, so the first call writes the current time and later calls
        // return that same time.
        long time = prefs(context).getLong(OtherPrefKeys.AD_GUIDE_FIRST_OPEN_APP_TIME, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            prefs(context).edit().putLong(OtherPrefKeys.AD_GUIDE_FIRST_OPEN_APP_TIME, time).apply();
        }
        return time;
    }

    /**
     * The cap defaults to 0, so before setRewardNumber is called 0 >= 0 and the limit counts as
     * reached. With a cap of 3 and a count of 2 this returns false; after one more auto show, 3 >=
     * 3 returns true.
     */
    public static boolean isLimitReached(Context context) {
        int total = prefs(context).getInt(OtherPrefKeys.AD_GUIDE_LIMIT_TOTAL_NUM_BY_DAY, 0);
        return prefs(context).getInt(OtherPrefKeys.AD_GUIDE_LIMIT_NUM_BY_DAY, 0) >= total;
    }

    /** 到了新的一天，清空当天的次数和自动弹窗标记 */
    public static void refreshDailyState(Context context) {
        long day = prefs(context).getLong(OtherPrefKeys.AD_GUIDE_CURRENT_TIME, 0);
        // A stored value of 0, meaning never recorded, is not today, so the first call always
        // resets the state and saves today's time.
        if (!DateUtils.isToday(day)) {
            prefs(context).edit().putLong(OtherPrefKeys.AD_GUIDE_CURRENT_TIME, System.currentTimeMillis())
                    .putInt(OtherPrefKeys.AD_GUIDE_LIMIT_NUM_BY_DAY, 0)
                    .putBoolean(OtherPrefKeys.AD_GUIDE_IS_AUTO_SHOW_DIALOG, false).apply();
        }
    }

    public static boolean hasAutoShownDialog(Context context) {
        return prefs(context).getBoolean(OtherPrefKeys.AD_GUIDE_IS_AUTO_SHOW_DIALOG, false);
    }

    /** 自动弹出一次计入当天的引导次数 */
    public static void setAutoShownDialog(Context context, boolean shown) {
        // Passing false only clears the flag and leaves the count and time alone.
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean(OtherPrefKeys.AD_GUIDE_IS_AUTO_SHOW_DIALOG, shown);
        if (shown) {
            // The count is read and written back plus one, so two auto shows in a day give 2. The
            // new value is in memory once apply runs, so isLimitReached sees it at once.
            editor.putLong(OtherPrefKeys.AD_GUIDE_AUTO_SHOW_DIALOG_TIME, System.currentTimeMillis())
                    .putInt(OtherPrefKeys.AD_GUIDE_LIMIT_NUM_BY_DAY, prefs(context).getInt(OtherPrefKeys.AD_GUIDE_LIMIT_NUM_BY_DAY, 0) + 1);
        }
        editor.apply();
    }
}
