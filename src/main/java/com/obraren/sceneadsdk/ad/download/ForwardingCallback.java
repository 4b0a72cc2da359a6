/*
 * Wraps an AdEventListener and relays each of its ten events to it unchanged, so this object can
 * be handed out even when no real listener exists. A null delegate turns every call into a no-op,
 * and since there is no setter the delegate is fixed at construction.
 */
package com.obraren.sceneadsdk.ad.download;

import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * @Description: 转发AdEventListener
 */
public class ForwardingCallback implements AdEventListener {

    /**
     * May be null; every override checks it before forwarding instead of failing with a
     * NullPointerException.
     */
    private AdEventListener delegate;

    public ForwardingCallback(AdEventListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onAdShow() {
        if (delegate != null) {
            delegate.onAdShow();
        }
    }

    @Override
    public void onAdError(String message) {
        if (delegate != null) {
            // The message is passed through as is, null included.
            delegate.onAdError(message);
        }
    }

    @Override
    public void onAdClick() {
        if (delegate != null) {
            delegate.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (delegate != null) {
            delegate.onAdClose();
        }
    }

    @Override
    public void onAdReward() {
        if(delegate != null) {
            delegate.onAdReward();
        }
    }

    @Override
    public void onAdSkip() {
        if(delegate != null) {
            delegate.onAdSkip();
        }
    }

    @Override
    public void onAdLoaded() {
        if(delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public void onAdComplete() {
        if(delegate != null) {
            delegate.onAdComplete();
        }
    }

    @Override
    public void onAdVideoStart() {
        if(delegate != null) {
            delegate.onAdVideoStart();
        }
    }

    @Override
    public void onAdVideoEnd() {
        if(delegate != null) {
            delegate.onAdVideoEnd();
        }
    }
}
