/*
 * Rounds half up toward positive infinity: 2.5 gives 3, and -2.5 gives -2.
 */
package com.quavafen.stepaward.base.utils;

public class NumberUtils {

    /** 四舍五入取整 */
    public static int round(float value) {
        return Math.round(value);
    }
}
