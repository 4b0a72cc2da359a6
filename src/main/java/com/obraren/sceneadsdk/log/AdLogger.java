/*
 * SDK logging that writes to logcat only when AdConfigManager reports debug mode. debug, error and
 * log are aliases for the three level methods.
 */
package com.obraren.sceneadsdk.log;

import android.util.Log;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * SDK 日志，只在调试模式下输出；tag 为空时使用默认 tag
 */
public class AdLogger {

    private static final String DEFAULT_TAG = "xmscenesdk";

    private static String tagOf(String tag) {
        // A null tag falls back to the default, but an empty tag is passed through unchanged.
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void logInfo(String tag, String msg) {
        if (AdConfigManager.isDebug()) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logDebug(String tag, String msg) {
        if (AdConfigManager.isDebug()) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logError(String tag, String msg) {
        if (AdConfigManager.isDebug()) {
            Log.e(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg);
    }

    public static void log(String tag, String msg) {
        logInfo(tag, msg);
    }
}
