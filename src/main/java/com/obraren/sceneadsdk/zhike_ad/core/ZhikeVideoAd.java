/*
 * Holds a video plan and plays it in a full-screen RewardFeedAd dialog, passing the listener on to
 * it for the playback events.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import android.app.Activity;

import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.zhike_ad.view.reward_feed.RewardFeedAd;

/**
 * 直客视频广告（激励视频、全屏视频）
 */
public class ZhikeVideoAd {

    public interface RewardAdListener {
        void onClose();

        void onShow();

        void onVideoLoading();

        void onVideoPlay();

        void onVideoLoaded();

        void onAdClick();

        void onAdSkip();

        void onVideoFinish();

        void onVideoFail(String msg);
    }

    private final AdPlanDto plan;
    private RewardAdListener listener;

    ZhikeVideoAd(AdPlanDto plan) {
        this.plan = plan;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The listener is captured when show is called; setting another one afterwards does not
        // reach the dialog already built.
        new RewardFeedAd(activity, plan, listener).show();
    }
}
