/*
 * Works out the server and web addresses and builds the device parameter object sent with each
 * request. The server address comes from a host stored in HostConfigStore, or else the test or
 * production default in AppConfig. The web address prefers a stored web host and falls back to the
 * production server address.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.base.utils.TokenUtils;
import com.quavafen.stepaward.business.channel.ChannelUtils;
import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.environment.HostConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口与网页地址，以及每个请求带的设备参数
 */
public class RequestHelper {

    /** 接口地址：调试页设置的地址优先 */
    public static String getServerUrl(boolean testMode) {
        String host = HostConfigStore.getHost();
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return testMode ? AppConfig.testApiHost : AppConfig.apiHost;
    }

    public static String getToolServerUrl(boolean testMode) {
        // Same result as getServerUrl for the same flag.
        return getServerUrl(testMode);
    }

    /** 网页地址 */
    public static String getToolApiUrl(String path) {
        String host = HostConfigStore.getWebHost();
        if (TextUtils.isEmpty(host)) {
            // Always uses production mode, so with nothing stored,
            // getToolApiUrl(ScenePaths.funid59Path) gives AppConfig.apiHost followed by that path.
            host = getServerUrl(false);
        }
        return host + path;
    }

    public static JSONObject buildDeviceParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("prdId", AppConfig.partnerId);
            // The ID returned by DeviceIdUtils, which may be a stored UUID when the device gives
            // no Android ID.
            params.put("deviceId", DeviceIdUtils.getDeviceId(context));
            params.put("channel", ChannelUtils.getChannel(context));
            // The version code of this app itself, or 0 if the lookup fails.
            params.put("versionCode", PackageUtils.getVersionCode(context, context.getPackageName()));
            params.put("platform", "android");
            // An empty string when not logged in, since TokenUtils defaults to it.
            params.put("token", TokenUtils.getToken(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
