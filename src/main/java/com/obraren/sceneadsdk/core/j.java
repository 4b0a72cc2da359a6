package com.obraren.sceneadsdk.core;

/**
 * SDK 入口的另一组方法
 */
public class j {

    /** SDK 的初始化参数 */
    public static AdInitConfig a() {
        return AdConfigManager.getParams();
    }
}
