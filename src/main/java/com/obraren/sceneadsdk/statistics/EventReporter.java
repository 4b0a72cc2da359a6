/*
 * Thin application-side entry for event reporting: each reporter holds the AdStatistics returned
 * by getInstance and forwards every track call to it unchanged.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 应用层的事件上报入口
 */
public class EventReporter {

    private final AdStatistics statistics;

    private EventReporter(Context context) {
        statistics = AdStatistics.getInstance(context);
    }

    public static EventReporter from(Context context) {
        return new EventReporter(context);
    }

    public void track(String event, JSONObject properties) {
        statistics.track(event, properties);
    }
}
