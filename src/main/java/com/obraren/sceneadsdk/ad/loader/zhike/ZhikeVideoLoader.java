/*
 * Loads a video ad for adUnitId through loadVideoAd and keeps it in the package-visible videoAd
 * field, which ZhikeRewardVideoLoader also writes. Close, show, click, skip and finish events are
 * forwarded to the AdEventListener; loading, play, loaded and failure events are only logged. The
 * success path installs the listener and then calls onAdLoaded without calling fillAdInfo or
 * setting adLoaded. doShow plays whatever videoAd holds on the loader's activity.
 */
package com.obraren.sceneadsdk.ad.loader.zhike;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeLoadCallback;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeVideoAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

public class ZhikeVideoLoader extends ZhikeBaseLoader {

    /**
     * Package-private so the reward subclass in this package can assign it from its own doLoad.
     */
    ZhikeVideoAd videoAd;

    public ZhikeVideoLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Uses adUnitId rather than the adId that the other Zhike loaders pass.
        initSource().loadVideoAd(adUnitId, new ZhikeLoadCallback<ZhikeVideoAd>() {
            @Override
            public void onFailed(String msg) {
                AdLogger.logError(tag, "" + msg);
                // The failure is reported before loadNext runs, the opposite order from the
                // banner, native, interstitial and splash loaders.
                reportLoadFail(msg);
                loadNext();
            }

            @Override
            public void onLoaded(ZhikeVideoAd ad, AdPlanDto adItemBean) {
                // A null ad falls back to the next source without reportLoadFail and without
                // notifying the listener.
                if (ad == null) {
                    loadNext();
                    return;
                }

                videoAd = ad;
                // Installed before onAdLoaded, so a show started from the listener already has its
                // events wired.
                videoAd.setAdListener(new ZhikeVideoAd.RewardAdListener() {
                    @Override
                    public void onClose() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onClose");
                        if (listener != null) {
                            // A close counts as a reward finish and then an ad close, in that
                            // order.
                            listener.onRewardFinish();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onShow() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onShow");
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        // Logged only; the listener never hears about loading, playing or loaded
                        // events.
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onVideoLoading");
                    }

                    @Override
                    public void onVideoPlay() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onVideoPlay");
                    }

                    @Override
                    public void onVideoLoaded() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onVideoLoaded");
                    }

                    @Override
                    public void onAdClick() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onAdClick");
                        if (listener != null)
                            listener.onAdClicked();
                    }

                    @Override
                    public void onAdSkip() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onAdSkip");
                        if (listener != null)
                            listener.onSkippedVideo();
                    }

                    @Override
                    public void onVideoFinish() {
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onVideoFinish");
                        if (listener != null)
                            listener.onVideoFinish();
                    }

                    @Override
                    public void onVideoFail(String msg) {
                        // A playback failure is logged but neither reaches the listener nor
                        // triggers loadNext.
                        AdLogger.logDebug(tag, "ZhikeVideoLoader onVideoFail " + msg);
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void doShow() {
        // Precondition: a non-null ad must have been stored by onLoaded first. If videoAd is still
        // null, this throws NullPointerException.
        videoAd.show(activity);
    }

}
