/*
 * Loads a reward video through RewardVideoAdWrapper and gates readiness on expiry and prior
 * display. load() creates the RewardVideoAD with this adapter as its listener, then wraps it and
 * loads through the wrapper. b() records the wrapper's expire timestamp and hands the wrapper to
 * onAdLoaded. c() then reports onAdReady only if the ad is neither near expiry nor already shown,
 * and onFailed otherwise. The remaining callbacks forward click, video start, completion, reward
 * and close events.
 */
package com.bravevan.adapters;

import android.app.Activity;
import android.os.SystemClock;

import com.bravevan.RewardVideoAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAdapter implements RewardVideoADListener {
    private Activity activity;
    private com.bravevan.model.AdSourceConfig adConfig;
    private RewardVideoAdListener listener;

    private RewardVideoAD rewardVideoAd;
    private RewardVideoAdWrapper wrapper;
    /**
     * Zero until b() runs, so a c() arriving before b() always fails the expiry test.
     */
    private long expireTime = 0;//过期时间
    /**
     * A margin in milliseconds: the ad is treated as expired this long before expireTime.
     */
    private long threshold = 1000L;

    public RewardVideoAdapter(Activity activity, RewardVideoAdListener listener, com.bravevan.model.AdSourceConfig adConfig) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;
    }

    public void load() {
        try {
            RewardVideoAD ad = new RewardVideoAD(activity, com.bravevan.utils.AdUtil.getAppId(adConfig.mediaId), adConfig.adspotId, this);
            wrapper = new RewardVideoAdWrapper(this, ad);
            wrapper.load();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void b() {
        try {
            // Compared in c() against SystemClock.elapsedRealtime().
            expireTime = wrapper.getExpireTimestamp();
            if (listener != null) {
                listener.onAdLoaded(wrapper);
            }
        } catch (Exception e) {
            // If the wrapper or listener throws here, the error is only printed and no failure is
            // reported.
            e.printStackTrace();
        }
    }

    @Override
    public void c() {
        try {
            // 已过期（或即将过期）或已展示过的广告按失败处理
            if (SystemClock.elapsedRealtime() > expireTime - threshold) {
                listener.onFailed();
            } else if (wrapper.hasShown()) {
                listener.onFailed();
            } else {
                listener.onAdReady();
            }
        } catch (Exception e) {
            // Exceptions here are only printed, so the listener hears nothing for this callback.
            e.printStackTrace();
        }

    }

    @Override
    public void d() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public void f() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public void g() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void h() {
        if (listener != null) {
            listener.onReward();
        }
    }

    @Override
    public void i() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void onError(AdError adError) {
        com.bravevan.utils.LogUtil.log(adError.getErrorCode() + adError.getErrorMsg());
        if (listener != null) {
            listener.onFailed();
        }
    }
}
