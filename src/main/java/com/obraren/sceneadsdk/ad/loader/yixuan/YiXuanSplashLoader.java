/*
 * Loads an open-screen ad through the aggregation SDK's SplashAdapter, giving it the caller's
 * container during load, so doShow has nothing left to do. The adapter's callbacks are forwarded
 * to the shared AdEventListener. A failure goes through onLoadFailed, which hands control to the
 * next loader in the chain.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.bravevan.SplashAdListener;
import com.bravevan.adapters.SplashAdapter;

/**
 * 易选开屏：加载时直接展示在容器中
 */
public class YiXuanSplashLoader extends YixuanBaseLoader {

    public YiXuanSplashLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Without a container the adapter has nowhere to draw, so the loader fails at once and the
        // chain moves on without calling the SDK.
        if (containerProvider == null || containerProvider.getContainer() == null) {
            onLoadFailed("splash needs a container");
            return;
        }
        new SplashAdapter(activity, new SplashAdListener() {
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
            public void onTimeOver() {
                // When the splash timer runs out, play-complete is reported and then close. A user
                // skip reports only close.
                listener.onVideoFinish();
                listener.onAdClosed();
            }

            @Override
            public void onSkipped() {
                listener.onAdClosed();
            }
        }, buildSourceConfig(), containerProvider.getContainer(), null, null).load();
    }

    /**
     * Left empty because the adapter already renders into the container while loading.
     */
    @Override
    protected void doShow() {
    }
}
