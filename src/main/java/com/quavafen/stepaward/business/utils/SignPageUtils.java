/*
 * Reports a fixed true, so the sign-in page always opens as a web page.
 */
package com.quavafen.stepaward.business.utils;

/**
 * 签到页用网页还是原生页面
 */
public class SignPageUtils {

    /** 本应用没有原生签到页，总是用网页 */
    public static boolean useWebSignPage() {
        return true;
    }
}
