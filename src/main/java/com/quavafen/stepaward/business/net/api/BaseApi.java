/*
 * Base for app API calls, sent through a shared Volley queue. request() puts the server address
 * before the path, and send() adds a "phead" device-parameter object to the body. doRequest
 * expects {code, msg, data}: code 0 parses data into the helper's declared type and calls
 * onSuccess, and every other case calls onFail. Subclasses pass in a context, and only its
 * application context is kept.
 */
package com.quavafen.stepaward.business.net.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.net.NetRequester;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 应用接口的基类。请求体带上设备参数 phead；返回 {code, msg, data}，code 为 0 时把 data 解析成结果类型
 */
public class BaseApi {

    public static final int TYPE_GET = Request.Method.GET;
    public static final int TYPE_POST = Request.Method.POST;

    protected final Context context;

    protected BaseApi(Context context) {
        this.context = context.getApplicationContext();
    }

    /** path 相对于接口地址 */
    protected <T> void request(String path, int method, JSONObject params, NetworkResultHelper<T> helper) {
        // The test-mode flag is read on every call, so each request uses the current environment.
        doRequest(RequestHelper.getServerUrl(TestModeFlag.isTestMode()) + path, method, false, params, helper);
    }

    protected void request(String path, int method, JSONObject params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Raw variant: the listeners get the whole response, with no code check and no data
        // parsing.
        send(RequestHelper.getServerUrl(TestModeFlag.isTestMode()) + path, method, false, params, listener, errorListener);
    }

    protected <T> void doRequest(String url, int method, boolean shouldCache, JSONObject params, NetworkResultHelper<T> helper) {
        send(url, method, shouldCache, params, response -> {
            // A response without a code counts as -1, the network-error code; any non-zero code
            // fails with the server's msg, or an empty string when msg is absent.
            int code = response.optInt("code", CommonServerError.NETWORK_ERROR);
            if (code != 0) {
                helper.onFail(new CommonServerError(code, response.optString("msg")));
                return;
            }
            try {
                // Parse errors and any exception thrown inside the helper's onSuccess are both
                // caught here and reported through onFail as NETWORK_ERROR.
                helper.onSuccess(parseData(response.opt("data"), helper));
            } catch (RuntimeException e) {
                helper.onFail(new CommonServerError(CommonServerError.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        }, error -> helper.onFail(new CommonServerError(CommonServerError.NETWORK_ERROR, String.valueOf(error.getMessage()))));
    }

    private void send(String url, int method, boolean shouldCache, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // The caller's own params object becomes the body and gains a "phead" entry; reusing it
        // overwrites that entry with fresh device parameters.
        JSONObject body = params != null ? params : new JSONObject();
        try {
            body.put("phead", RequestHelper.buildDeviceParams(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // GET requests carry no body, so params and phead are sent only with the other methods.
        JsonObjectRequest request = new JsonObjectRequest(method, url, method == TYPE_GET ? null : body, listener, errorListener);
        // Both request() overloads pass false, so their responses are never cached.
        request.setShouldCache(shouldCache);
        NetRequester.getRequestQueue(context).add(request);
    }

    /** 按 helper 声明的泛型类型解析；没有具体类型时原样返回 */
    @SuppressWarnings("unchecked")
    private static <T> T parseData(Object data, NetworkResultHelper<T> helper) {
        // Finds the type argument T that the helper's class declares for NetworkResultHelper.
        Type type = resultType(helper.getClass());
        // A missing data field or a JSON null gives a null result before any parsing.
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (type == null || type == Object.class) {
            // With no concrete type, the org.json value (object, array or primitive) is passed
            // through unchanged.
            return (T) data;
        }
        // The value is printed as JSON text and fastjson parses it into the declared type; a
        // helper declared as NetworkResultHelper<UserInfo> receives a UserInfo.
        return JSON.parseObject(data.toString(), type);
    }

    private static Type resultType(Class<?> helperClass) {
        // Only interfaces declared directly on the helper's class count; a helper that inherits
        // NetworkResultHelper from a superclass gets null here and receives raw data.
        for (Type type : helperClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == NetworkResultHelper.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return null;
    }
}
