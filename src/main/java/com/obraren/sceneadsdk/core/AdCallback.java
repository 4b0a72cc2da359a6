/*
 * Listener wrapper that also returns the caller's listener it wraps.
 */
package com.obraren.sceneadsdk.core;

/**
 * SDK 内部包装调用方监听的回调
 */
public interface AdCallback extends AdEventListener {

    AdEventListener getListener();
}
