/*
 * Singleton that reports statistics events as a POST to the core service's /api/stat/event
 * endpoint. Every public method ends in track(String, JSONObject), which wraps the properties with
 * the event name and adds the activity channel when one is configured. The Map overloads convert
 * to JSON first. The ad helpers build standard ad_placement, ad_source and ad_source_id keys.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件上报：每个事件以 {event, properties} 发到服务器
 */
public class AdStatistics extends BaseNetController {

    private static final String TAG = "AdStatistics";
    private static AdStatistics instance;

    private AdStatistics(Context context) {
        super(context);
    }

    public static synchronized AdStatistics getInstance(Context context) {
        if (instance == null) {
            instance = new AdStatistics(context);
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        try {
            JSONObject body = new JSONObject();
            body.put("event", event);
            // A null properties object is replaced with an empty one. A non-null one is changed in
            // place by the channel put below.
            JSONObject values = properties == null ? new JSONObject() : properties;
            // activity_channel is added only when both the init params and their channel are
            // non-null.
            if (AdConfigManager.getParams() != null && AdConfigManager.getParams().getActivityChannel() != null) {
                values.put("activity_channel", AdConfigManager.getParams().getActivityChannel());
            }
            body.put("properties", values);
            // Success and failure are only logged, so a lost event is not retried.
            requestBuilder().url(getUrl("/api/stat/event"))
                    .json(body)
                    .success(response -> AdLogger.logDebug(TAG, "track " + event))
                    .fail(error -> AdLogger.logError(TAG, "track " + event + " fail: " + error))
                    .method(1)
                    .build()
                    .request();
        } catch (JSONException e) {
            // A JSONException here means the event is dropped without a request being sent.
            e.printStackTrace();
        }
    }

    public void track(String event, Map<String, ?> properties) {
        // new JSONObject(Map) copies the map's entries, so the caller's map is not changed by the
        // channel put.
        track(event, new JSONObject(properties));
    }

    /**
     * Alias for track(String, Map).
     */
    public void trackEvent(String event, Map<String, ?> properties) {
        track(event, properties);
    }

    /**
     * Alias for track(String, Map).
     */
    public void statEvent(String event, Map<String, Object> properties) {
        track(event, properties);
    }

    /**
     * Sends a "click" event with title, element and content properties.
     */
    public void trackClick(String title, String element, String content) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("title", title);
        properties.put("element", element);
        properties.put("content", content);
        track("click", properties);
    }

    public void statAdRequest(int adType, String sceneAdId, String source, String adId) {
        track("ad_request", adProperties(adType, sceneAdId, source, adId));
    }

    public void statAllAdFail(int adType, String sceneAdId, String source, String adId) {
        track("ad_all_fail", adProperties(adType, sceneAdId, source, adId));
    }

    /**
     * The first argument fills the ad_type key, the same key as adType in the other helpers. The
     * message is added as fail_msg.
     */
    public void statAdLoadFail(int statType, String sceneAdId, String source, String adId, String msg) {
        Map<String, Object> properties = adProperties(statType, sceneAdId, source, adId);
        properties.put("fail_msg", msg);
        track("ad_load_fail", properties);
    }

    /**
     * Example: statAdClick(5, source, id, 2, null) sends ad_click with ad_placement "5" and
     * ad_style 2, plus source and id.
     */
    public void statAdClick(int sceneAdId, String source, String adId, int adStyle, Map<String, Object> params) {
        track("ad_click", styleProperties(sceneAdId, source, adId, adStyle, params));
    }

    public void statAdShow(int sceneAdId, String source, String adId, int adStyle, Map<String, Object> params) {
        track("ad_show", styleProperties(sceneAdId, source, adId, adStyle, params));
    }

    public void statAdVideoState(int sceneAdId, String source, String adId, int adStyle, Map<String, Object> params) {
        track("ad_video", styleProperties(sceneAdId, source, adId, adStyle, params));
    }

    /**
     * Builds a fresh map each call. ad_placement keeps the string id as given.
     */
    private static Map<String, Object> adProperties(int adType, String sceneAdId, String source, String adId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("ad_type", adType);
        properties.put("ad_placement", sceneAdId);
        properties.put("ad_source", source);
        properties.put("ad_source_id", adId);
        return properties;
    }

    private static Map<String, Object> styleProperties(int sceneAdId, String source, String adId, int adStyle, Map<String, Object> params) {
        // Copies params, so the caller's map is never changed. Caller entries whose keys match the
        // four puts below are overwritten.
        Map<String, Object> properties = params == null ? new HashMap<>() : new HashMap<>(params);
        // The numeric placement id is sent as a string, matching the string ad_placement from
        // adProperties.
        properties.put("ad_placement", String.valueOf(sceneAdId));
        properties.put("ad_source", source);
        properties.put("ad_source_id", adId);
        properties.put("ad_style", adStyle);
        return properties;
    }
}
