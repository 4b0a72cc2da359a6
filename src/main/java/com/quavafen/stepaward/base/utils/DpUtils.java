/*
 * Converts between dp and px using the system display density and rounds to the nearest int; for
 * example, at density 2.75, 10 dp gives 27.5 and rounds to 28 px.
 */
package com.quavafen.stepaward.base.utils;

import android.content.res.Resources;

public class DpUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
