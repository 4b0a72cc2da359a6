/*
 * Base class for SDK network clients. A URL is base host + service name + path. Subclasses change
 * the service by overriding getServiceName.
 */
package com.obraren.sceneadsdk.net;

import android.content.Context;

/**
 * 网络接口基类：地址为 host + 服务名 + 路径
 */
public abstract class BaseNetController {

    protected Context context;

    protected BaseNetController(Context context) {
        // Keeps the application context so a long-lived controller holds no Activity.
        this.context = context.getApplicationContext();
    }

    protected String getServiceName() {
        return "scenead_core_service";
    }

    protected String getUrl(String path) {
        return getServiceUrl(getServiceName(), path);
    }

    protected String getServiceUrl(String service, String path) {
        // No separator is added between service and path, so a path must start with "/", as in
        // "/api/signIn/status".
        return NetHost.getBaseUrl() + service + path;
    }

    protected NetRequester.Builder requestBuilder() {
        return NetRequester.builder(context);
    }
}
