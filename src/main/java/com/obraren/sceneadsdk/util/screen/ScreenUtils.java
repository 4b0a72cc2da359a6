package com.obraren.sceneadsdk.util.screen;

import android.content.res.Resources;

/**
 * 屏幕与状态栏
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
