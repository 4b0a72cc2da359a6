/*
 * A tab that shows one web page. onCreateView builds a WebView with JavaScript on and exposes a
 * BaseWebInterface to the page as "jsBridge". It registers the view with AdConfigManager and loads
 * the URL from the arguments. The bridge calls back through the WebContainer methods here to
 * reload, close the activity or set flags. Each finished page load notifies the refresh listener,
 * and onDestroyView undoes the setup.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.quavafen.stepaward.business.web.BaseWebInterface;
import com.quavafen.stepaward.business.web.WebContainer;

/**
 * 网页页签：加载参数 key_tab_url 的网页，页面通过 JS 桥调用应用
 */
public class AppWebFragment extends BaseFragment implements WebContainer {

    public static final String KEY_URL = "key_tab_url";
    public static final String KEY_PULL_TO_REFRESH = "key_pull_to_refresh";

    /**
     * Called after every finished page load, including the first load and each reload().
     */
    public interface OnRefreshFinishListener {
        void onRefreshFinish();
    }

    /**
     * Null until onCreateView runs, so reload and interceptsBackPress check it first.
     */
    private WebView webView;
    private BaseWebInterface webInterface;
    private OnRefreshFinishListener refreshFinishListener;
    private boolean pullToRefreshEnabled;
    private boolean reloadWhenLogin;
    private boolean notifyResumePause;
    private boolean handleBackPress;

    public static AppWebFragment newInstance(String url, boolean pullToRefresh) {
        AppWebFragment fragment = new AppWebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_PULL_TO_REFRESH, pullToRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on each onCreateView, using the inflater's context.
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
            }
        });
        // Passing this as the WebContainer routes the page's bridge calls to this fragment's
        // overrides.
        webInterface = new BaseWebInterface(inflater.getContext(), webView, this);
        // The page calls the app through a JavaScript global of this name; renaming it breaks
        // those calls.
        webView.addJavascriptInterface(webInterface, "jsBridge");
        AdConfigManager.registerWebPage(webView);
        Bundle args = getArguments();
        // With no arguments the WebView stays blank; a missing URL key loads an empty string.
        if (args != null) {
            pullToRefreshEnabled = args.getBoolean(KEY_PULL_TO_REFRESH);
            webView.loadUrl(args.getString(KEY_URL, ""));
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // AdConfigManager registration is undone and the bridge is released before the WebView is
        // destroyed.
        AdConfigManager.unregisterWebPage(webView);
        webInterface.destory();
        webView.destroy();
    }

    public void setOnRefreshFinishListener(OnRefreshFinishListener listener) {
        this.refreshFinishListener = listener;
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean interceptsBackPress() {
        // Only when the page has turned this on and has history: goBack() runs and true tells the
        // host the back press is handled. Otherwise false lets the host act.
        if (handleBackPress && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setPullToRefreshEnabled(boolean enabled) {
        // Records the page's request in a field; no other action is taken here.
        pullToRefreshEnabled = enabled;
    }

    @Override
    public void setReloadWhenLogin(boolean enabled) {
        reloadWhenLogin = enabled;
    }

    @Override
    public void setOnResumeOnPause(boolean enabled) {
        notifyResumePause = enabled;
    }

    @Override
    public void setOnBackpressed(boolean enabled) {
        handleBackPress = enabled;
    }

    @Override
    public void close() {
        // Finishes the hosting activity; does nothing when the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setActionButtons(String json) {
    }
}
