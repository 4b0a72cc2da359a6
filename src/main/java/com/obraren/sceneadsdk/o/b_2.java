package com.obraren.sceneadsdk.o;

/**
 * SDK 使用的设备信息，应用通过反射写入 android id
 */
public class b_2 {

    private static String c;
}
