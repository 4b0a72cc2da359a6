// Working replacement for the step counter library (com.youbale.stepcounter), which no registry serves: counts the step sensor.
package com.youbale.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The stored count: the day it belongs to, today's total and the sensor's last reading. */
public class StepUtils {
    private static final String PREFS = "stepcounter";
    private static final String KEY_DAY = "day";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_LAST = "last";

    private final SharedPreferences prefs;

    public StepUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public boolean isTheSameDay(long time) {
        return day(time).equals(prefs.getString(KEY_DAY, ""));
    }

    /** Today's steps; 0 once the stored count is from another day. */
    public int getTotalStepNum() {
        return isTheSameDay(System.currentTimeMillis()) ? prefs.getInt(KEY_TOTAL, 0) : 0;
    }

    /** The sensor's last reading, or -1 when there is none. */
    public int getLastSensorValue() {
        return prefs.getInt(KEY_LAST, -1);
    }

    public void save(int total, int lastSensorValue) {
        prefs.edit().putString(KEY_DAY, day(System.currentTimeMillis())).putInt(KEY_TOTAL, total)
                .putInt(KEY_LAST, lastSensorValue).apply();
    }
}
