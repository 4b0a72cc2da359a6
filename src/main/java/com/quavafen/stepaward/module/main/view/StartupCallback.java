/*
 * StartupView calls this once, after it has been hidden while the page is resumed.
 */
package com.quavafen.stepaward.module.main.view;

/**
 * 启动遮罩消失、主页可见时回调
 */
public interface StartupCallback {

    void onPageVisible();
}
