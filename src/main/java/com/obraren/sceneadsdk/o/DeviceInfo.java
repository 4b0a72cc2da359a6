/*
 * Supplies the device id that NetRequester puts into the phead block.
 */
package com.obraren.sceneadsdk.o;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * SDK 使用的设备信息：应用通过反射写入的 android id 优先，否则读取系统的
 */
public class DeviceInfo {

    private static String c;

    public static String getAndroidId(Context context) {
        // Returns c when it is non-empty. Otherwise it reads Settings.Secure.ANDROID_ID from the
        // system on every call.
        return TextUtils.isEmpty(c) ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : c;
    }
}
