/*
 * Loads a reward video through RewardVideoAdapter. The wrapper that arrives in onAdLoaded is
 * stored for doShow, while the load is announced only at onAdReady. Video start, completion and
 * reward map onto onAdShowed, onVideoFinish and onRewardFinish, and closing and clicks pass
 * straight through. The adapter itself is not kept.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.bravevan.RewardVideoAdListener;
import com.bravevan.adapters.RewardVideoAdWrapper;
import com.bravevan.adapters.RewardVideoAdapter;

/**
 * 易选激励视频
 */
public class YiXuanRewardVideoLoader extends YixuanBaseLoader {

    /**
     * Set by the adapter's onAdLoaded callback and read by doShow.
     */
    private RewardVideoAdWrapper video;

    public YiXuanRewardVideoLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        new RewardVideoAdapter(activity, new RewardVideoAdListener() {
            @Override
            public void onFailed() {
                onLoadFailed("onFailed");
            }

            @Override
            public void onAdLoaded(RewardVideoAdWrapper wrapper) {
                // Stored without announcing anything; the listener hears of the load only when
                // onAdReady fires.
                video = wrapper;
            }

            @Override
            public void onAdReady() {
                listener.onAdLoaded();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onVideoStart() {
                // The start of playback counts as the show event.
                listener.onAdShowed();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoFinish();
            }

            @Override
            public void onReward() {
                listener.onRewardFinish();
            }

            @Override
            public void onAdClose() {
                listener.onAdClosed();
            }
        }, buildSourceConfig()).load();
    }

    @Override
    protected void doShow() {
        // Relies on the wrapper stored in onAdLoaded, so it must run after the load has finished.
        video.show();
    }
}
