// Working replacement for the charge library's thread helper (com.youbale.chargelibrary), which no registry serves.
package com.youbale.chargelibrary.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void runInUIThread(Runnable runnable) {
        UI.post(runnable);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI.postDelayed(runnable, delayMillis);
    }
}
