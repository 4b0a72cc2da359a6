/*
 * Wraps the main page's server calls on top of BaseApi. Each method names an endpoint path under
 * tool-step-service and sends it with TYPE_POST. Methods that take a NetworkResultHelper get a
 * typed result. Methods that take Volley listeners receive the raw JSONObject and parse it
 * themselves. Only the tab list and ignore-upgrade calls send a body; the rest pass null params.
 */
package com.quavafen.stepaward.module.main.model;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.net.api.BaseApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.SensorsDistinctId;
import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页的接口
 */
public class MainNetModel extends BaseApi {

    public MainNetModel(Context context) {
        super(context);
    }

    public void requestCalendarList(NetworkResultHelper<CalendarResponse> helper) {
        // The list and mark calls both return CalendarResponse, so marking hands back the same
        // structure as listing.
        request("tool-step-service/api/calendar/list", TYPE_POST, null, helper);
    }

    public void requestMarkCalendar(NetworkResultHelper<CalendarResponse> helper) {
        request("tool-step-service/api/calendar/mark", TYPE_POST, null, helper);
    }

    public void requestSensorsDistinctId(NetworkResultHelper<SensorsDistinctId> helper) {
        request("tool-step-service/api/user/distinctId", TYPE_POST, null, helper);
    }

    /** data 为页签列表 */
    public void requestMainTabs(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        JSONObject params = new JSONObject();
        // tabVersion is always sent as 1.
        params.put("tabVersion", 1);
        request("tool-step-service/api/tab/list", TYPE_POST, params, listener, errorListener);
    }

    public void requestActivityChannel(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/user/activityChannel", TYPE_POST, null, listener, errorListener);
    }

    public void requestGuideRewardInfo(NetworkResultHelper<GuideRewardInfo> helper) {
        request("tool-step-service/api/guide/reward", TYPE_POST, null, helper);
    }

    public void requestRewardSetting(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/reward/setting", TYPE_POST, null, listener, errorListener);
    }

    public void requestUpgradeInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/upgrade/info", TYPE_POST, null, listener, errorListener);
    }

    public void requestIgnoreUpgrade(int versionCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // The catch only logs the error, so the request below is sent either way.
            params.put("versionCode", versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("tool-step-service/api/upgrade/ignore", TYPE_POST, params, listener, errorListener);
    }

    public void requestProtocolInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/protocol/info", TYPE_POST, null, listener, errorListener);
    }
}
