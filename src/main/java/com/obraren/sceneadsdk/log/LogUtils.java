/*
 * Forwards app-level log calls to AdLogger.
 */
package com.obraren.sceneadsdk.log;

/**
 * 应用层使用的日志入口，转给 AdLogger
 */
public class LogUtils {

    public static void logDebug(String msg) {
        // Passes a null tag, so the message goes out under AdLogger's default tag.
        AdLogger.logDebug(null, msg);
    }

    public static void logi(String tag, String msg) {
        AdLogger.logInfo(tag, msg);
    }

    public static void loge(String tag, String msg) {
        AdLogger.logError(tag, msg);
    }
}
