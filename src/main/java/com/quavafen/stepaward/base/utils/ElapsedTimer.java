/*
 * A shared, stateless instance that reports milliseconds since boot, counting deep sleep, so
 * intervals stay correct when the user changes the clock.
 */
package com.quavafen.stepaward.base.utils;

import android.os.SystemClock;

/**
 * 开机以来经过的时间，不受系统时间修改影响
 */
public class ElapsedTimer {

    private static final ElapsedTimer INSTANCE = new ElapsedTimer();

    public static ElapsedTimer getInstance() {
        return INSTANCE;
    }

    /** 毫秒 */
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
