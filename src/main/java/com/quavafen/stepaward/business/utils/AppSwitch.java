/*
 * Reports a fixed true, so the money float window is always enabled.
 */
package com.quavafen.stepaward.business.utils;

/**
 * 功能开关
 */
public class AppSwitch {

    /** 主页的赚钱悬浮窗 */
    public static boolean isMoneyFloatOpen() {
        return true;
    }
}
