/*
 * Makes the status bar transparent and lays content out beneath it, and measures the bar so pages
 * can push their content down by its height.
 */
package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

/**
 * 状态栏：透明并让内容延伸到状态栏下
 */
public class ResourcesUtils {

    /** darkText 为 true 时状态栏文字用深色 */
    public static void setupStatusBar(Activity activity, boolean darkText) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the insets
        // the same while system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeightPx(Resources resources) {
        // Looks up the framework's own dimen by name; getIdentifier returns 0 when the dimen is
        // absent, which gives a height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
