/*
 * Refreshes the server's user state and keeps flags from it in static fields. refreshUserState
 * posts to the state endpoint and saves any token in the response through LoginUtils. It records
 * the activity-channel switch, then passes the data object to the caller. The activity channel
 * string is stored in a private preferences file. Writing it needs the application context that
 * refreshUserState captures, so set calls made before the first refresh are dropped.
 */
package com.quavafen.stepaward.business.user;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.net.api.BaseApi;

import org.json.JSONObject;

/**
 * 用户状态：按设备注册并保存 token，以及服务器下发的活动渠道
 */
public class UserStateManager extends BaseApi {

    /**
     * Preferences file and key for the activity channel.
     */
    private static final String PREFS = "user_state";
    private static final String KEY_ACTIVITY_CHANNEL = "activity_channel";

    /**
     * Captured on each refresh; while it is null, setActivityChannel does nothing.
     */
    private static Context appContext;
    private static boolean activityChannelEnabled;
    private static boolean showSign;
    private static boolean uploadActivity;

    /**
     * Private: instances exist only to reach BaseApi.request from the static methods.
     */
    private UserStateManager(Context context) {
        super(context);
    }

    /** 请求用户状态，data 里有 token 时保存为登录状态，然后回调 data */
    public static void refreshUserState(Context context, Response.Listener<JSONObject> listener) {
        appContext = context.getApplicationContext();
        // The error listener is empty, so on failure the caller's listener is never called.
        new UserStateManager(context).request("tool-step-service/api/user/state", TYPE_POST, null, response -> {
            JSONObject data = response.optJSONObject("data");
            // A response without a "data" object also leaves the listener uncalled and the flags
            // unchanged.
            if (data == null) {
                return;
            }
            // optString gives "" when the key is missing, so only a non-empty token replaces the
            // saved one.
            String token = data.optString("token");
            if (!token.isEmpty()) {
                LoginUtils.saveToken(context, token);
            }
            // optBoolean gives false when the key is absent, so a missing field turns the switch
            // off.
            activityChannelEnabled = data.optBoolean("activityChannelEnabled");
            listener.onResponse(data);
        }, error -> {
        });
    }

    public static String getActivityChannel(Context context) {
        // Returns "" when no channel has been stored.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACTIVITY_CHANNEL, "");
    }

    public static void setActivityChannel(String activityChannel) {
        if (appContext != null) {
            appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ACTIVITY_CHANNEL, activityChannel).apply();
        }
    }

    /** 服务器是否为该用户开启活动渠道 */
    public static boolean isActivityChannelEnabled() {
        return activityChannelEnabled;
    }

    public static void setShowSign(boolean show) {
        showSign = show;
    }

    public static void setUploadActivity(boolean upload) {
        uploadActivity = upload;
    }
}
