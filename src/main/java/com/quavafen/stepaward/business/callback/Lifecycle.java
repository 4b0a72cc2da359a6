/*
 * Lifecycle callbacks a presenter receives: create, start and destroy.
 */
package com.quavafen.stepaward.business.callback;

/**
 * 用户处理生命周期相关
 */
public interface Lifecycle {

    void onCreate();

    void onStart();

    void onDestroy();
}
