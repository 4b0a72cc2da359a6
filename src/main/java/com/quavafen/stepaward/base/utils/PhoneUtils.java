/*
 * Reads the system ANDROID_ID setting and turns null into an empty string, so callers such as
 * DeviceIdUtils only need an emptiness check.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtils {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
