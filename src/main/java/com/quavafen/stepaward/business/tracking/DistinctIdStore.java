/*
 * Caches the analytics distinct id in memory and in the private preferences file "bbz_sensors".
 * When none was saved, it builds a default from the partner id and the Android ID.
 */
package com.quavafen.stepaward.business.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.base.utils.PhoneUtils;

/**
 * Class describe: 跟踪的distinctId缓存类
 */
public class DistinctIdStore {
    private static final String PREFS_NAME = "bbz_sensors";
    private static final String KEY_DISTINCT_ID = "distinct_id";

    private static String distinctId;

    /**
     * commit writes synchronously, so the value is stored before the static cache changes.
     */
    public static void saveDistinctId(Context context, String distinctId) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context
                .MODE_PRIVATE);
        preferences.edit().putString(KEY_DISTINCT_ID, distinctId).commit();
        DistinctIdStore.distinctId = distinctId;
    }


    /**
     * An empty cached id counts as absent. Example: with partner id 99, Android ID abc and nothing
     * saved, the result is "17305_99_abc"; that default is cached in memory but not written to
     * preferences.
     */
    public static String getDistinctId(Context context) {
        if (!TextUtils.isEmpty(DistinctIdStore.distinctId)) {
            return DistinctIdStore.distinctId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context
                .MODE_PRIVATE);

        String androidId = PhoneUtils.getAndroidId(context);
        DistinctIdStore.distinctId = preferences.getString(KEY_DISTINCT_ID, "17305_" + AppConfig.partnerId + "_" + androidId);
        return DistinctIdStore.distinctId;
    }

}
