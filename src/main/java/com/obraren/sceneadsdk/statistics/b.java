package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 应用层的事件上报入口
 */
public class b {

    private final AdStatistics statistics;

    private b(Context context) {
        statistics = AdStatistics.getInstance(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public void a(String event, JSONObject properties) {
        statistics.track(event, properties);
    }
}
