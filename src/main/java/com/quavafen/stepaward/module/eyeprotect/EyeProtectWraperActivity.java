/*
 * Full-screen WebView page that loads the url extra with JavaScript on. The WebView is registered
 * with AdConfigManager in onCreate and unregistered in onDestroy, so the two calls stay paired
 * over the activity's life. Both start helpers end in the same Intent.
 */
package com.quavafen.stepaward.module.eyeprotect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.sceneadsdk.core.AdConfigManager;

/**
 * 护眼页：显示护眼设置或权限引导的网页
 */
public class EyeProtectWraperActivity extends Activity {

    private static final String KEY_URL = "url";

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EyeProtectWraperActivity.class).putExtra(KEY_URL, url);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 从设置页进入：打开护眼设置 */
    public static void start(Activity activity, boolean fromSetting) {
        start(activity, EyeProtectUtils.getWebUrl(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
        // Registered after loadUrl has been called; the matching unregister in onDestroy runs
        // before super so the page is dropped while the view still exists.
        AdConfigManager.registerWebPage(webView);
    }

    @Override
    protected void onDestroy() {
        AdConfigManager.unregisterWebPage(webView);
        super.onDestroy();
    }
}
