/*
 * Helpers for window and status bar layout: read the status bar height, let content draw under a
 * transparent status bar, size a placeholder view to that height, and make dialogs fill the
 * screen.
 */
package com.obraren.sceneadsdk.util.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕、窗口与状态栏
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform's own dimension resource; when it is absent the id is 0 and the
        // height falls back to 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** 内容延伸到状态栏下，状态栏透明 */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** 让占位视图的高度等于状态栏，内容从状态栏下面开始 */
    public static void setStatusBarView(Activity activity, View statusBarView) {
        // The view must already have layout params, from its parent or set earlier, because the
        // height is written into that existing object.
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = getStatusBarHeight(activity.getResources());
        statusBarView.setLayoutParams(params);
    }

    /** 输入法弹出时调整内容大小 */
    public static void adjust(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** 弹窗铺满屏幕，背景透明 */
    public static void setupWindow(Window window) {
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
