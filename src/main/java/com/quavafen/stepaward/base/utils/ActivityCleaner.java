/*
 * Hides the soft keyboard for the activity's focused view and clears that focus, so the input
 * method lets go of the page's window; with nothing focused it does nothing.
 */
package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 页面销毁时释放输入法对页面的引用
 */
public class ActivityCleaner {

    public static void clean(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }
}
