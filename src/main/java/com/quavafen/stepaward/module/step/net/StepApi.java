/*
 * Wraps three POST endpoints of the step service and passes the caller's Volley listeners straight
 * to BaseApi.request. The business-id and user-step requests send an empty JSON object. The upload
 * nests the encrypted string under data.stepSecr.
 */
package com.quavafen.stepaward.module.step.net;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.net.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class StepApi extends BaseApi {
    public StepApi(Context context) {
        super(context);
    }
    public void fetchBusinessId(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        String requestUrl = "tool-step-service/api/iosStep/getBusinessId";
        request(requestUrl, TYPE_POST, new JSONObject(), listener, errorListener);
    }

    public void fetchUserStep(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        String requestUrl = "tool-step-service/api/iosStep/getUserStep";
        request(requestUrl, TYPE_POST, new JSONObject(), listener, errorListener);
    }

    /**
     * The body has the shape {"data":{"stepSecr": stepSecr}}. A JSONException is only printed, and
     * the request is still sent with whatever keys were added.
     */
    public void uploadStep(final String stepSecr,
                           final Response.Listener<JSONObject> listener,
                           final Response.ErrorListener errorListener) {

        JSONObject body = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("stepSecr", stepSecr);
            body.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestUrl = "tool-step-service/api/iosStep/androidStep";
        request(requestUrl, TYPE_POST, body, listener, errorListener);
    }
}
