/*
 * Asks the server whether today's sign-in is already done and hands the JSON reply to the caller's
 * listeners.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.net;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.net.BaseNetController;

import org.json.JSONObject;

/**
 * 查询今天是否已签到，返回 {alreadySignIn}
 */
public class GuideRecordStore extends BaseNetController {

    public GuideRecordStore(Context context) {
        super(context);
    }

    public void requestSignInStatus(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends a POST (method 1) to the default core service. The body is an empty object, and
        // NetRequester adds the phead device block to it before sending.
        requestBuilder().url(getUrl("/api/signIn/status")).method(1).json(new JSONObject())
                .success(listener).fail(errorListener).build().request();
    }
}
