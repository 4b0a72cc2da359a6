/*
 * Hosts the SDK's welfare sign-in page in a WebView and registers the view with AdConfigManager
 * for as long as the view exists. The host should call handleBackPress on back so page history is
 * walked before the screen closes.
 */
package com.obraren.sceneadsdk.sign_fuli.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.net.NetHost;

/**
 * SDK 的福利签到网页
 */
public class SceneSdkSignFragment extends Fragment {

    private WebView webView;

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is created each time the view is built, so page state does not survive a
        // view recreation.
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(NetHost.getBaseUrl() + "scenead_frontend_service/sign");
        AdConfigManager.registerWebPage(webView);
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerWebPage call in onCreateView, so the web page is released when
        // the view goes.
        AdConfigManager.unregisterWebPage(webView);
    }

    /** 网页能后退时后退并返回 true */
    public boolean handleBackPress() {
        // Returns false when the view has not been created yet or the page has no history, leaving
        // the back press to the host.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
