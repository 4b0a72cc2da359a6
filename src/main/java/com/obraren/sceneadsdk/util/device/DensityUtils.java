/*
 * Converts dp to pixels with the system display density, rounded to the nearest pixel: 10 dp at
 * density 2.75 gives 27.5, then 28.
 */
package com.obraren.sceneadsdk.util.device;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
