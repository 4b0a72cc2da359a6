/*
 * Full-screen dialog that hosts a RewardVideoAdView, hands it the plan and listener at
 * construction, and ends through close(), which dismisses and then reports onClose.
 */
package com.obraren.sceneadsdk.zhike_ad.view.reward_feed;

import android.app.Activity;
import android.app.Dialog;

import com.obraren.sceneadsdk.zhike_ad.core.ZhikeVideoAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.zhike_ad.view.reward_video.RewardVideoAdView;

/**
 * 全屏播放直客视频广告，关闭时通知 onClose
 */
public class RewardFeedAd extends Dialog {

    private final ZhikeVideoAd.RewardAdListener listener;

    public RewardFeedAd(Activity activity, AdPlanDto plan, ZhikeVideoAd.RewardAdListener listener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
        // Not cancelable, so the back key and outside taps do not dismiss it; onClose is reported
        // only through close().
        setCancelable(false);
        RewardVideoAdView view = new RewardVideoAdView(this);
        setContentView(view);
        view.loadAd(plan, listener);
    }

    public void close() {
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }
}
