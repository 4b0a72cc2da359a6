/*
 * Opens an in-app web view by building a launch message of type webview and passing it as a string
 * to AdConfigManager.launch. The message's param holds the full screen flag, title, page URL and
 * showTitle false. The given url is first passed through RequestHelper.getToolApiUrl.
 */
package com.quavafen.stepaward.business.protocol;

import android.content.Context;

import com.quavafen.stepaward.business.net.RequestHelper;
import com.obraren.sceneadsdk.core.AdConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLauncher {


    private static final String TYPE_KEY = "type";
    private static final String PARAM_KEY = "param";
    private static final String FULL_SCREEN_KEY = "isFullScreen";
    private static final String TITLE_KEY = "title";
    private static final String HTML_URL_KEY = "htmlUrl";
    private static final String SHOW_TITLE_KEY = "showTitle";
    private static final String WEBVIEW_TYPE = "webview";


    /**
     * Fixed variant: full screen with an empty title; a JSON error is only printed and nothing
     * opens.
     */
    public static void openWebView(Context context, String url) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put(FULL_SCREEN_KEY, true);
            paramJson.put(TITLE_KEY, "");
            paramJson.put(HTML_URL_KEY, RequestHelper.getToolApiUrl(url));
            paramJson.put(SHOW_TITLE_KEY, false);

            JSONObject resJson = new JSONObject();
            resJson.put(TYPE_KEY, WEBVIEW_TYPE);
            // param is nested as a JSON object, not a string, inside the outer message.
            resJson.put(PARAM_KEY, paramJson);
            AdConfigManager.launch(context, resJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Like openWebView but the caller picks full screen and title; the title bar is still off
     * because showTitle is false.
     */
    public static void openWebViewWithOptions(Context context, String url,
                                              boolean fullScreen, String title) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put(FULL_SCREEN_KEY, fullScreen);
            paramJson.put(TITLE_KEY, title);
            paramJson.put(HTML_URL_KEY, RequestHelper.getToolApiUrl(url));
            paramJson.put(SHOW_TITLE_KEY, false);

            JSONObject resJson = new JSONObject();
            resJson.put(TYPE_KEY, WEBVIEW_TYPE);
            resJson.put(PARAM_KEY, paramJson);
            AdConfigManager.launch(context, resJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
