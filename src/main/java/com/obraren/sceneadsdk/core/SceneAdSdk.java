/*
 * Static pass-throughs to AdConfigManager for reading the init params, launching by protocol and
 * setting the activity channel.
 */
package com.obraren.sceneadsdk.core;

import android.content.Context;

/**
 * SDK 入口的另一组方法
 */
public class SceneAdSdk {

    /** SDK 的初始化参数 */
    public static AdInitConfig getParams() {
        return AdConfigManager.getParams();
    }

    /** 按启动协议打开页签 */
    public static void launch(Context context, String protocol) {
        AdConfigManager.launch(context, protocol);
    }

    /** 用户的活动渠道，随统计事件上报 */
    public static void setActivityChannel(String activityChannel) {
        // Writes into the shared config object, so AdConfigManager.init must run first; before
        // that getParams is null and this throws NullPointerException.
        AdConfigManager.getParams().setActivityChannel(activityChannel);
    }
}
