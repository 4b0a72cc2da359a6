/*
 * Builds the server base URL from the host passed in at SDK initialisation.
 */
package com.obraren.sceneadsdk.net;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 服务器地址，来自应用初始化时传入的 host，以 / 结尾
 */
public class NetHost {

    public static String getBaseUrl() {
        AdConfigManager.checkInit();
        String host = AdConfigManager.getParams().getHost();
        if (host == null) {
            return "";
        }
        // Ensures the trailing slash, so a host "abc" becomes "abc/". A null host gives "", which
        // leaves callers with a relative URL.
        return host.endsWith("/") ? host : host + "/";
    }
}
