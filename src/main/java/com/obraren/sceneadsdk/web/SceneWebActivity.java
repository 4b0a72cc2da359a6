/*
 * Full-screen WebView page: optionally takes the window title from the intent, loads the address
 * from getUrl with JavaScript on, and registers the WebView with AdConfigManager, unregistering it
 * in onDestroy.
 */
package com.obraren.sceneadsdk.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * SDK 的网页：加载协议传入的 htmlUrl
 */
public class SceneWebActivity extends Activity {

    private WebView webView;

    public static final String KEY_URL = "htmlUrl";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_TITLE = "showTitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_SHOW_TITLE, false)) {
            setTitle(getIntent().getStringExtra(KEY_TITLE));
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getUrl());
        AdConfigManager.registerWebPage(webView);
    }

    /** 页面地址，默认为启动协议传入的 htmlUrl */
    protected String getUrl() {
        // Subclasses override this to use a fixed address; it is null when the intent carries no
        // htmlUrl extra.
        return getIntent().getStringExtra(KEY_URL);
    }

    @Override
    protected void onDestroy() {
        AdConfigManager.unregisterWebPage(webView);
        super.onDestroy();
    }
}
