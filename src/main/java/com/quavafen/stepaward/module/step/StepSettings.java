/*
 * Stores the step module's boolean flags in shared preferences and schedules the recurring
 * background step worker. Each setter writes one key and commits at once, so a later call to the
 * matching getter sees the new value. consumeFirstStart is a read-once flag: it reports true a
 * single time and then stores false.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quavafen.stepaward.business.utils.SharedPrefs;

import java.util.concurrent.TimeUnit;

public class StepSettings {
    private static final String KEY_FIRST_START = "stepFirstStartApp";
    private static final String KEY_PAUSE = "stepIsPause";
    private static final String KEY_WEIXIN = "stepIsWeixin";
    private static final String KEY_TYPE_CHANGE = "stepIsTypeChange";

    public static void schedulePeriodicWork(Context context) {
        // The first run comes about 5 seconds after enqueueing, and later runs every 15 minutes.
        // Fifteen minutes is the smallest period WorkManager accepts for periodic work.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(StepWorker.class, 15, TimeUnit.MINUTES)
                .setInitialDelay(5, TimeUnit.SECONDS)
                .build();
        // The unique name combined with REPLACE makes each call replace any existing StepWorker
        // schedule. Calling this on every fragment creation therefore does not stack duplicate
        // workers.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "StepWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }


    /**
     * The key defaults to true when it is absent, so only the first call ever returns true. That
     * call stores false, and every later call returns false.
     */
    public static boolean consumeFirstStart(Context context) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        boolean isFirst = prefs.getBoolean(KEY_FIRST_START, true);
        if (isFirst) {
            prefs.putBoolean(KEY_FIRST_START, false);
            prefs.commit();
        }
        return isFirst;
    }


    public static boolean isPaused(Context context) {
        return SharedPrefs.getInstance(context).getBoolean(KEY_PAUSE, false);
    }

    public static void setPaused(Context context, boolean isPaused) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        prefs.putBoolean(KEY_PAUSE, isPaused);
        prefs.commit();
    }

    public static boolean isTypeChanged(Context context) {
        return SharedPrefs.getInstance(context).getBoolean(KEY_TYPE_CHANGE, false);
    }

    public static void setTypeChanged(Context context, boolean isChanged) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        prefs.putBoolean(KEY_TYPE_CHANGE, isChanged);
        prefs.commit();
    }


    public static boolean isWeixin(Context context) {
        return SharedPrefs.getInstance(context).getBoolean(KEY_WEIXIN, false);
    }

    public static void setWeixin(Context context, boolean isWeixin) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        prefs.putBoolean(KEY_WEIXIN, isWeixin);
        prefs.commit();
    }
}
