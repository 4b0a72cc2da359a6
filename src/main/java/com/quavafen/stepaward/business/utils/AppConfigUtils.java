/*
 * Reports a fixed true for simple mode, so every caller takes the simple-mode path.
 */
package com.quavafen.stepaward.business.utils;

/**
 * 应用形态
 */
public class AppConfigUtils {

    /** 精简模式：只有一个页签时不显示底部页签栏 */
    public static boolean isSimpleMode() {
        return true;
    }
}
