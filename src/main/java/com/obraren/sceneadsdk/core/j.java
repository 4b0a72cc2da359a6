package com.obraren.sceneadsdk.core;

import android.content.Context;

/**
 * SDK 入口的另一组方法
 */
public class j {

    /** SDK 的初始化参数 */
    public static AdInitConfig a() {
        return AdConfigManager.getParams();
    }

    /** 按启动协议打开页签 */
    public static void a(Context context, String protocol) {
        AdConfigManager.launch(context, protocol);
    }

    /** 用户的活动渠道，随统计事件上报 */
    public static void b(String activityChannel) {
        AdConfigManager.getParams().setActivityChannel(activityChannel);
    }
}
