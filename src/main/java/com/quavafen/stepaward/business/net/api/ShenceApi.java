/*
 * Fetches the common analytics attributes with a bodyless POST. The raw JSONObject response goes
 * straight to a Volley listener pair, so the caller must read the data string itself. The
 * helper-based calls elsewhere get parsed data instead.
 */
package com.quavafen.stepaward.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 神策统计的公共属性，data 为属性的 JSON 字符串
 */
public class ShenceApi extends BaseApi {

    public ShenceApi(Context context) {
        super(context);
    }

    public void fetchShenceAttribute(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/shence/attribute", TYPE_POST, null, listener, errorListener);
    }
}
