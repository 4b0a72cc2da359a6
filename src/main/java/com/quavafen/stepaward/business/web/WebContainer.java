/*
 * Operations the JS bridge can call on a page that hosts web content: toggling pull-to-refresh,
 * reloading on login, resume and pause callbacks, handling back presses, closing, reloading, and
 * setting action buttons. It also exposes the hosting Activity.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;

/**
 * 承载网页的页面，供 JS 桥调用
 */
public interface WebContainer {

    void setPullToRefreshEnabled(boolean enabled);

    void setReloadWhenLogin(boolean enabled);

    void setOnResumeOnPause(boolean enabled);

    void setOnBackpressed(boolean enabled);

    void close();

    void reload();

    /** 标题栏右侧按钮，json 数组 */
    void setActionButtons(String json);

    /**
     * The Activity that hosts the web content, for bridge calls that need one.
     */
    Activity getActivity();
}
