/*
 * Holds a single process-wide debug flag, set through a static setter.
 */
package com.obraren.hytechad;

/**
 * 鸿一广告的全局设置
 */
public class HytechAdSettings {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        HytechAdSettings.debug = debug;
    }
}
