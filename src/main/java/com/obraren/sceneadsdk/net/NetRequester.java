/*
 * Builds and sends one JSON request through a shared Volley queue. Callers chain the builder's
 * url, json, method and listener calls, then build and request. The queue is created once, on
 * first use, from the first requester's application context.
 */
package com.obraren.sceneadsdk.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.obraren.sceneadsdk.o.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次 JSON 请求，通过 builder 构造
 */
public class NetRequester {

    private static RequestQueue requestQueue;

    private final Context context;
    private final Builder builder;

    private NetRequester(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
    }

    public static Builder builder(Context context) {
        // Stores the application context so queued requests hold no Activity.
        return new Builder(context.getApplicationContext());
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public void request() {
        // GET 请求不带请求体；其它请求带上设备 id
        JSONObject body = builder.method == Request.Method.GET ? null : builder.json;
        // The phead object is written into the caller's own JSONObject, so a reused body already
        // has it and is left alone the next time.
        if (body != null && !body.has("phead")) {
            try {
                body.put("phead", new JSONObject().put("deviceId", DeviceInfo.getAndroidId(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, body, builder.success, builder.fail);
        // Caching is turned off, so every request goes to the server.
        request.setShouldCache(false);
        getRequestQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * Defaults to POST when method is never called.
         */
        private int method = Request.Method.POST;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /** 0 GET，1 POST */
        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public NetRequester build() {
            return new NetRequester(this);
        }
    }
}
