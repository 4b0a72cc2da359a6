/*
 * Callbacks for a native interstitial: closed, shown and completed.
 */
package com.obraren.sceneadsdk.ad.listener;

public interface NativeInteractionListener {

    void onClose();

    void onShow();

    void onComplete();
}
