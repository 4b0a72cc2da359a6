/*
 * Returns a per-device identifier: the system Android ID when the platform gives one, otherwise a
 * random UUID made on first need and kept in private preferences so later calls return the same
 * value.
 */
package com.quavafen.stepaward.base.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.PhoneUtils;

import java.util.UUID;

/**
 * 设备 id：android id，取不到时生成一个并保存
 */
public class DeviceIdUtils {

    private static final String PREFS = "device_id";
    private static final String KEY = "device_id";

    public static String getDeviceId(Context context) {
        String androidId = PhoneUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        // A null read means no UUID has been saved yet; apply() writes in the background, but the
        // in-memory preferences already hold the value for the next call.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
