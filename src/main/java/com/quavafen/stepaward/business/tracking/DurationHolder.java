/*
 * Holds one process-wide duration that any caller can set and read; it starts at 0.
 */
package com.quavafen.stepaward.business.tracking;

public class DurationHolder {

    private static long duration;

    public static long getDuration() {
        return duration;
    }

    public static void setDuration(long duration) {
        DurationHolder.duration = duration;
    }
}
