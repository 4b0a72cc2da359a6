// Working replacement for the eye-protection library (com.youbale.eyeprotectionlib), which no registry serves.
package com.youbale.eyeprotectionlib.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** The eye-protection filter: a tinted window over the screen. */
public class ShowFloatWindowUtils {
    private static ShowFloatWindowUtils instance;

    private final WindowManager windowManager;
    View filterView;

    private ShowFloatWindowUtils(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static ShowFloatWindowUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShowFloatWindowUtils(context);
        }
        return instance;
    }

    /** Takes the filter off the screen; removeView also releases it from the window. */
    public void hide(boolean removeView) {
        if (filterView == null) {
            return;
        }
        if (removeView) {
            windowManager.removeViewImmediate(filterView);
            filterView = null;
        } else {
            filterView.setVisibility(View.GONE);
        }
    }
}
