/*
 * Holds SDK-wide state in static fields: the Application and config set by init, an ads-enabled
 * switch, and a list of registered WebViews. Most getters simply return null before init;
 * checkInit and setAoid are where missing init becomes an exception. notifyWebPage builds one
 * JavaScript call and evaluates it in each registered WebView on the UI thread.
 */
package com.obraren.sceneadsdk.core;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.obraren.sceneadsdk.launch.LaunchHelper;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.thread.HandlerUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 入口：保存初始化参数与应用上下文
 */
public class AdConfigManager {

    /**
     * The instance has no fields of its own; its one instance method reads the static params.
     */
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private static Application application;
    private static AdInitConfig params;
    /**
     * Defaults to true, so ads load until setAdEnabled(false). AdLoader.load checks this switch
     * before anything else.
     */
    private static boolean adEnabled = true;
    /**
     * A copy-on-write list lets pages register or unregister while notifyWebPage is iterating,
     * without a ConcurrentModificationException.
     */
    private static final List<WebView> WEB_PAGES = new CopyOnWriteArrayList<>();

    /**
     * A second call replaces both values. Null arguments are stored as given, after which
     * checkInit throws.
     */
    public static void init(Application app, AdInitConfig config) {
        application = app;
        params = config;
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** 未初始化时抛出异常 */
    public static void checkInit() {
        if (application == null || params == null) {
            throw new IllegalStateException("AdConfigManager is not initialized");
        }
    }

    public static AdInitConfig getParams() {
        return params;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        // Returns the same object as getApplication, typed as Context.
        return application;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static void setAoid(String aoid) {
        // Throws IllegalStateException before init instead of failing on a null params.
        checkInit();
        params.setOaid(aoid);
    }

    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    /** 按协议打开页面，json 为 {type, param} */
    public static void launch(Context context, String json) {
        LaunchHelper.launch(context, json);
    }

    /** 打开的网页注册后才能收到 notifyWebPage 的消息 */
    public static void registerWebPage(WebView webView) {
        // A WebView registered twice is notified twice; each unregister call removes one
        // occurrence.
        WEB_PAGES.add(webView);
    }

    public static void unregisterWebPage(WebView webView) {
        WEB_PAGES.remove(webView);
    }

    /** 通知所有打开的网页：调用页面的 notifyWebPageMessage(tag, msg) */
    public static void notifyWebPage(String tag, String msg) {
        // JSONObject.quote turns each argument into a quoted, escaped string literal, and null
        // becomes an empty string literal. For example, tag a and msg b give
        // javascript:notifyWebPageMessage("a","b").
        String script = "javascript:notifyWebPageMessage(" + JSONObject.quote(tag) + "," + JSONObject.quote(msg) + ")";
        // evaluateJavascript has to be called on the UI thread, so the loop is posted there no
        // matter which thread notifies.
        HandlerUtils.runInUIThread(() -> {
            for (WebView webView : WEB_PAGES) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    public static void log(String tag, String msg) {
        AdLogger.log(tag, msg);
    }

    /**
     * Returns null before init.
     */
    public String getYixuanConfigId() {
        return params == null ? null : params.getYixuanConfigId();
    }
}
