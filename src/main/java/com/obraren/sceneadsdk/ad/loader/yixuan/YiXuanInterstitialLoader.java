/*
 * Loads an interstitial through InterstitialAdapter and keeps the adapter so that doShow can
 * display it and release can destroy it. Adapter callbacks map onto the listener events for
 * loaded, shown, clicked and closed, and failure goes through onLoadFailed. No adData is set,
 * because the adapter shows the ad itself.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.bravevan.InterstitialAdListener;
import com.bravevan.adapters.InterstitialAdapter;

/**
 * 易选插屏
 */
public class YiXuanInterstitialLoader extends YixuanBaseLoader {

    /**
     * Null until doLoad runs; doShow reads it without a check, so show must come after load.
     */
    private InterstitialAdapter interstitialAdapter;

    public YiXuanInterstitialLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        interstitialAdapter = new InterstitialAdapter(activity, new InterstitialAdListener() {
            @Override
            public void onFailed() {
                onLoadFailed("onFailed");
            }

            @Override
            public void onLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onShown() {
                listener.onAdShowed();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onClosed() {
                listener.onAdClosed();
            }
        }, buildSourceConfig());
        interstitialAdapter.load();
    }

    @Override
    protected void doShow() {
        // The adapter displays the interstitial itself, without any container.
        interstitialAdapter.show();
    }

    /**
     * The base release runs before the adapter is destroyed; the null check covers a loader that
     * never loaded.
     */
    @Override
    public void release() {
        super.release();
        if (interstitialAdapter != null) {
            interstitialAdapter.destroy();
        }
    }
}
