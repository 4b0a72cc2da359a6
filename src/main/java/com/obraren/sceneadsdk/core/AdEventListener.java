/*
 * Every method defaults either to a no-op or to one core event. An implementer can override only
 * the core set and still receive events sent under any alias. Overriding an alias replaces its
 * forwarding, so the core method then no longer hears that event. onAdVideoStart and onAdVideoEnd
 * have no core target.
 */
package com.obraren.sceneadsdk.core;

/**
 * 广告事件监听。onLoaded、onError 等是核心事件；onAdLoaded、onAdFailed 等（加载器与调用方使用的名字）
 * 以及 onAdShow、onAdError 等（转发回调使用的名字）是同一事件的别名，默认都转到核心事件
 */
public interface AdEventListener {

    default void onLoaded() {
    }

    default void onError(String message) {
    }

    default void onExpose() {
    }

    default void onClick() {
    }

    default void onClose() {
    }

    default void onSkip() {
    }

    default void onPlayComplete() {
    }

    default void onShow() {
    }

    default void onImpression() {
    }

    default void onReward() {
    }

    default void onAdLoaded() {
        onLoaded();
    }

    default void onAdFailed(String message) {
        onError(message);
    }

    /**
     * onAdShowed and onAdShow both reach onShow, not onExpose or onImpression.
     */
    default void onAdShowed() {
        onShow();
    }

    default void onAdClicked() {
        onClick();
    }

    default void onAdClosed() {
        onClose();
    }

    default void onRewardFinish() {
        onReward();
    }

    /**
     * YiXuanSplashLoader calls this when the splash timer runs out, so onPlayComplete fires before
     * onClose.
     */
    default void onVideoFinish() {
        onPlayComplete();
    }

    default void onSkippedVideo() {
        onSkip();
    }

    default void onAdShow() {
        onShow();
    }

    default void onAdError(String message) {
        onError(message);
    }

    default void onAdClick() {
        onClick();
    }

    default void onAdClose() {
        onClose();
    }

    default void onAdReward() {
        onReward();
    }

    default void onAdSkip() {
        onSkip();
    }

    default void onAdComplete() {
        onPlayComplete();
    }

    default void onAdVideoStart() {
    }

    default void onAdVideoEnd() {
    }
}
