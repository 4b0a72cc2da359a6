// Working replacement for the eye-protection library (com.youbale.eyeprotectionlib), which no registry serves.
package com.youbale.eyeprotectionlib.utils;

import android.content.Context;

public class CommonUtils {
    static final String PREFS = "eyeprotection";
    static final String KEY_SWITCH = "eye_protect_switch";

    public static void saveEyeProtectSwitch(Context context, boolean on) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SWITCH, on).apply();
    }
}
