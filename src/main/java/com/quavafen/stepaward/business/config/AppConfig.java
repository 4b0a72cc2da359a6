/*
 * Holds the build's fixed settings as public static fields, which other code reads directly and
 * can overwrite at run time.
 */
package com.quavafen.stepaward.business.config;

/**
 * 应用的固定配置
 */
public class AppConfig {

    /** 产品 id */
    public static String partnerId = "1001";
    /** 发布渠道 */
    public static String bChannel = "official";
    /** 发布模式：0 正式包 */
    public static int mode = 0;
    public static String wechatAppId = "wx_stepaward";

    /** 接口与网页的默认地址，调试页可改为其它环境 */
    public static String apiHost = "https://prod.api-host.example/";
    /**
     * RequestHelper.getServerUrl uses this in test mode when HostConfigStore holds no host.
     */
    public static String testApiHost = "http://staging.api-host.example/";

    /**
     * Analytics report addresses for the production project and the test project.
     */
    public static String sensorsUrl = "https://sensors.api-host.example/sa?project=production";
    public static String sensorsTestUrl = "https://sensors.api-host.example/sa?project=default";
}
