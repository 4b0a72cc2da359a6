/*
 * Fetches two switch flags from the server and reports them, along with whether this is the first
 * successful response for this app's data. That first-time state is a boolean kept in private
 * SharedPreferences. Only the success path calls back, so on failure the callback is never
 * invoked.
 */
package com.obraren.sceneadsdk.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

/**
 * 护眼与广告活动的开关：从服务器读取，回调是否为本机第一次读取
 */
public class SwitchStatusRequest {

    public interface Callback {
        void onStatus(boolean eyeProtectOn, boolean adActivityOn, boolean firstLoad);
    }

    private static final String PREFS = "scenesdk_switch";
    private static final String KEY_LOADED = "loaded";

    private final Context context;

    public SwitchStatusRequest(Context context) {
        // Keeps the application context so the request does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void request(Callback callback) {
        NetRequester.builder(context).method(0)
                .url(NetHost.getBaseUrl() + "scenead_config_service/api/switch/eyeProtect")
                .success(response -> {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    // Read before the write: the first success reports firstLoad true and later
                    // ones false, until the app data is cleared. The flag is saved before the
                    // callback runs.
                    boolean firstLoad = !prefs.getBoolean(KEY_LOADED, false);
                    prefs.edit().putBoolean(KEY_LOADED, true).apply();
                    // optBoolean returns false for a missing or unparsable key.
                    callback.onStatus(response.optBoolean("eyeProtect"), response.optBoolean("adActivity"), firstLoad);
                })
                .build()
                .request();
    }
}
