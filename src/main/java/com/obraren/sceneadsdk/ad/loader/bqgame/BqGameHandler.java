/*
 * Fails at once without an application; otherwise it reports completion later through
 * HandlerUtils.post, not inside this call.
 */
package com.obraren.sceneadsdk.ad.loader.bqgame;

import android.app.Application;

import com.obraren.sceneadsdk.thread.HandlerUtils;

/**
 * 小游戏 SDK 的初始化
 */
public class BqGameHandler {

    public static void init(Application application, BqGameInitListener listener) {
        if (application == null) {
            // Failure is delivered synchronously, unlike success.
            listener.onFail("no application");
            return;
        }
        HandlerUtils.post(listener::onComplete);
    }
}
