/*
 * Fetches an ad plan by id from the server and turns it into the requested ad type; the six public
 * loaders differ only in the builder passed to loadPlan. Banner and native both yield ZhiKeAd,
 * video and reward video both yield ZhikeVideoAd, and splash also receives the context held by the
 * base controller.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.net.BaseNetController;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 从服务器取直客广告计划，生成对应的广告
 */
public class ZhikeAdLoader extends BaseNetController {

    /**
     * Maps a parsed plan to the ad object handed to the callback.
     */
    private interface AdBuilder<T> {
        T build(AdPlanDto plan);
    }

    ZhikeAdLoader(Context context) {
        super(context);
    }

    public void loadBannerAd(String adId, ZhikeLoadCallback<ZhiKeAd> callback) {
        loadPlan(adId, ZhiKeAd::new, callback);
    }

    public void loadNativeAd(String adId, ZhikeLoadCallback<ZhiKeAd> callback) {
        loadPlan(adId, ZhiKeAd::new, callback);
    }

    public void loadInterstitialAd(String adId, ZhikeLoadCallback<ZhikeInterstitialAd> callback) {
        loadPlan(adId, ZhikeInterstitialAd::new, callback);
    }

    public void loadSplashAd(String adId, ZhikeLoadCallback<ZhikeSplashAd> callback) {
        loadPlan(adId, plan -> new ZhikeSplashAd(context, plan), callback);
    }

    public void loadVideoAd(String adId, ZhikeLoadCallback<ZhikeVideoAd> callback) {
        loadPlan(adId, ZhikeVideoAd::new, callback);
    }

    public void loadRewardVideoAd(String adId, ZhikeLoadCallback<ZhikeVideoAd> callback) {
        loadPlan(adId, ZhikeVideoAd::new, callback);
    }

    /**
     * Requests "/api/commonad/plan/" plus the id through getUrl, so id "42" ends in "/plan/42"; a
     * network failure with no message is passed on as the text "null".
     */
    private <T> void loadPlan(String adId, AdBuilder<T> builder, ZhikeLoadCallback<T> callback) {
        requestBuilder().url(getUrl("/api/commonad/plan/" + adId))
                .method(0)
                .success(response -> {
                    AdPlanDto plan = JSON.parseObject(response.toString(), AdPlanDto.class);
                    // A plan without material is reported as a failure, since ZhiKeAd and the
                    // interstitial and splash ads read their text or image from it.
                    if (plan == null || plan.getMaterialDto() == null) {
                        callback.onFailed("no ad plan for " + adId);
                    } else {
                        callback.onLoaded(builder.build(plan), plan);
                    }
                })
                .fail(error -> callback.onFailed(String.valueOf(error.getMessage())))
                .build()
                .request();
    }
}
