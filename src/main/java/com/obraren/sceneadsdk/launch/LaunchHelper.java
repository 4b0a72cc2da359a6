/*
 * Resolves a launch protocol, a JSON string with type and param. Strategies registered through
 * addStrategy are tried first, in registration order. If none handles it, the SDK opens a web page
 * for the webview type and returns false for anything else.
 */
package com.obraren.sceneadsdk.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.launch.strategy.LaunchStrategy;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.web.SceneWebActivity;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 启动协议 {type, param}：先交给注册的处理类，未处理的 SDK 自己处理（webview 打开网页）
 */
public class LaunchHelper {

    private static final String TAG = "LaunchHelper";
    private static final String TYPE_WEBVIEW = "webview";

    /**
     * CopyOnWriteArrayList lets addStrategy run while launch is iterating without a
     * ConcurrentModificationException.
     */
    private static final List<LaunchStrategy> STRATEGIES = new CopyOnWriteArrayList<>();

    public static void addStrategy(LaunchStrategy strategy) {
        STRATEGIES.add(strategy);
    }

    /** 返回是否有处理 */
    public static boolean launch(Context context, String json) {
        if (context == null || TextUtils.isEmpty(json)) {
            return false;
        }
        for (LaunchStrategy strategy : STRATEGIES) {
            // The first strategy that returns true wins, and later ones are not asked.
            if (strategy.doLaunch(context, json)) {
                return true;
            }
        }
        try {
            JSONObject protocol = new JSONObject(json);
            JSONObject param = protocol.optJSONObject("param");
            // Example: type "webview" with a param object holding htmlUrl and title opens
            // SceneWebActivity. Any other type, or a missing param object, falls through and
            // returns false.
            if (TYPE_WEBVIEW.equals(protocol.optString("type")) && param != null) {
                Intent intent = new Intent(context, SceneWebActivity.class)
                        .putExtra(SceneWebActivity.KEY_URL, param.optString("htmlUrl"))
                        .putExtra(SceneWebActivity.KEY_TITLE, param.optString("title"))
                        .putExtra(SceneWebActivity.KEY_SHOW_TITLE, param.optBoolean("showTitle"));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON ends up here and the method returns false.
            AdLogger.logError(TAG, "launch fail: " + e.getMessage());
        }
        return false;
    }
}
