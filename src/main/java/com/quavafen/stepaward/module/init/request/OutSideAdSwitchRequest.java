/*
 * Wraps BaseApi to POST the outside-ad switch query for a given type, using the same path-and-body
 * form as OutSideAdSwitchManager. The response and any error go straight to the caller's Volley
 * listeners.
 */
package com.quavafen.stepaward.module.init.request;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.net.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class OutSideAdSwitchRequest extends BaseApi {
    public OutSideAdSwitchRequest(Context context) {
        super(context);
    }

    /**
     * If putting "type" fails, the error is only logged and the request is still sent with an
     * empty body. The type also appears in the path.
     */
    public void requestSwitch( int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        request("scenead_core_service/api/outSideAd/outSideAdSwitch/"+type, TYPE_POST,
                jsonObject,
                listener,
                errorListener);
    }
}
