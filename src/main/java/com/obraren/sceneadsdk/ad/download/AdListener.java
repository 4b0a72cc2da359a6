/*
 * Adapter that maps the core event callbacks onto caller-facing hooks whose bodies are empty, so a
 * subclass overrides only the events it cares about. Each of the nine core callbacks forwards to
 * exactly one hook, for example onLoaded to onAdLoaded, onShow to onAdShowed and onPlayComplete to
 * onVideoFinish. Most hooks are also interface methods, and the loaders in this document call them
 * directly on the listener, bypassing the core callbacks.
 */
package com.obraren.sceneadsdk.ad.download;

import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 调用方使用的监听，按需覆写：核心事件转到 onAdLoaded、onAdFailed 等
 */
public class AdListener implements AdEventListener {

    @Override
    public void onLoaded() {
        onAdLoaded();
    }

    @Override
    public void onError(String message) {
        onAdFailed(message);
    }

    /**
     * Routes to onAdExposure, which, unlike the other hooks, is declared only in this class.
     */
    @Override
    public void onExpose() {
        onAdExposure();
    }

    @Override
    public void onClick() {
        onAdClicked();
    }

    @Override
    public void onClose() {
        onAdClosed();
    }

    @Override
    public void onSkip() {
        onSkippedVideo();
    }

    @Override
    public void onPlayComplete() {
        onVideoFinish();
    }

    @Override
    public void onShow() {
        onAdShowed();
    }

    @Override
    public void onReward() {
        onRewardFinish();
    }

    /**
     * Loaders here call this directly once their material is ready.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    /** 没有广告可展示时（整条加载链都未加载成功） */
    public void onAdExposure() {
    }
}
