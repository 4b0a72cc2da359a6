/*
 * Mutable bean of init parameters, read through AdConfigManager.getParams. Most setters return
 * this so calls can be chained. setOaid and setActivityChannel return void; they are the two
 * values changed after init, through AdConfigManager.setAoid and SceneAdSdk.setActivityChannel.
 */
package com.obraren.sceneadsdk.core;

/**
 * SDK 初始化参数
 */
public class AdInitConfig {

    /** 服务器地址 */
    private String host;
    /**
     * Read by AdConfigManager.isDebug, which reports false before init.
     */
    private boolean debug;
    /**
     * Written after init through AdConfigManager.setAoid.
     */
    private String oaid;
    private String oneWayPublishId;
    private String hongYiAppId;
    /**
     * Used as mediaId by YixuanBaseLoader.buildSourceConfig.
     */
    private String yiXuanAppId;
    private String yiXuanAppKey;
    /**
     * Returned by AdConfigManager.getYixuanConfigId.
     */
    private String yixuanConfigId;
    /**
     * Null until SceneAdSdk.setActivityChannel is called.
     */
    private String activityChannel;
    /** 1 正式服，0 测试服；应用通过反射设置 */
    private int netMode = 1;

    public String getHost() {
        return host;
    }

    public AdInitConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public AdInitConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOneWayPublishId() {
        return oneWayPublishId;
    }

    public AdInitConfig setOneWayPublishId(String oneWayPublishId) {
        this.oneWayPublishId = oneWayPublishId;
        return this;
    }

    public String getHongYiAppId() {
        return hongYiAppId;
    }

    public AdInitConfig setHongYiAppId(String hongYiAppId) {
        this.hongYiAppId = hongYiAppId;
        return this;
    }

    public String getYiXuanAppId() {
        return yiXuanAppId;
    }

    public AdInitConfig setYiXuanAppId(String yiXuanAppId) {
        this.yiXuanAppId = yiXuanAppId;
        return this;
    }

    public String getYiXuanAppKey() {
        return yiXuanAppKey;
    }

    public AdInitConfig setYiXuanAppKey(String yiXuanAppKey) {
        this.yiXuanAppKey = yiXuanAppKey;
        return this;
    }

    public String getYixuanConfigId() {
        return yixuanConfigId;
    }

    public AdInitConfig setYixuanConfigId(String yixuanConfigId) {
        this.yixuanConfigId = yixuanConfigId;
        return this;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }
}
