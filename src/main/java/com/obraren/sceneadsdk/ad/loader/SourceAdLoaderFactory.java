/*
 * Maps an ad source's type string and the config's integer adType to a concrete loader class with
 * a two-level switch. The outer switch matches the exact, case-sensitive source type, and the
 * inner one matches adType. Each match builds the loader from the caller's arguments unchanged,
 * and any unmatched source or type leaves the result null. The same adType number selects a
 * different class under each source, so the numbers only have meaning within one source.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.loader.fox.FoxAdLoader;
import com.obraren.sceneadsdk.ad.loader.fox.FoxVideoAdLoader;
import com.obraren.sceneadsdk.ad.loader.hudong.HudongAdLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWayFeedLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWayInteractiveLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWayInterstitialImageLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWayInterstitialLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWayRewardedLoader;
import com.obraren.sceneadsdk.ad.loader.oneway.OneWaySplashLoader;
import com.obraren.sceneadsdk.ad.loader.tuia.TuiaAdLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.BannerAdLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.HyAdViewLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.HyTechAdLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.HyTechRetryLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.ImageAdLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.MotivateVideoLoader;
import com.obraren.sceneadsdk.ad.loader.vendor.SplashAdLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YiXuanSplashLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YiXuanBannerLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YiXuanInterstitialLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YiXuanNativeLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YiXuanRewardVideoLoader;
import com.obraren.sceneadsdk.ad.loader.yixuan.YixuanLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeBannerLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeInterstitialLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeNativeLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeRewardVideoLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeSplashLoader;
import com.obraren.sceneadsdk.ad.loader.zhike.ZhikeVideoLoader;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 按广告来源创建BaseAdLoader子类实例
 */
public class SourceAdLoaderFactory {

    /**
     * Returns a new loader on each call, or null; nothing is cached or reused.
     */
    public static BaseAdLoader createSourceLoader(Activity activity, AdSource source,
                                            PositionConfigBean.PositionConfigItem configItem,
                                            AdEventListener listener,
                                            AdContainerProvider providerContainer,
                                            String sceneAdId) {
        // A null source keeps the empty string, which reaches the default branch and gives null.
        String adSourceType = "";
        if (source != null) {
            adSourceType = source.getSourceType();
        }

        // A null configItem leaves -1, which no inner case matches.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        BaseAdLoader loader = null;

        // Source and type pairs with no case here return null, so CompositeAdLoaderFactory falls
        // back to other factories.
        switch (adSourceType){
            // This source supports only adType 1.
            case "tuia2":
                switch (adType) {
                    case 1:
                        loader = new TuiaAdLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                }
                // Each inner break ends only the inner switch; this outer break keeps control from
                // falling into the next source's block.
                break;

            // Two types here, 1 and 2, each with its own loader; other types give null.
            case "TuiaFox":
                switch (adType) {
                    case 1:
                        loader = new FoxAdLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                    case 2:
                        loader = new FoxVideoAdLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                }
                break;

            // Types 1 to 6 each have their own loader under this source.
            case "commonad":
                switch (adType) {
                    case 1:
                        loader = new ZhikeSplashLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;

                    case 2:
                        loader = new ZhikeBannerLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;

                    case 3:
                        loader = new ZhikeInterstitialLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                    case 4:
                        loader = new ZhikeRewardVideoLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                    case 5:
                        loader = new ZhikeNativeLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;
                    case 6:
                        loader = new ZhikeVideoLoader(activity,source,configItem,listener,providerContainer,sceneAdId);
                        break;

                }
                break;

            // Also six types, 1 to 6, but with different classes from the previous source even for
            // equal numbers.
            case "OneWay":
                switch (adType) {
                    case 1:
                        loader = new OneWaySplashLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 2:
                        loader = new OneWayRewardedLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 3:
                        loader = new OneWayInterstitialLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 4:
                        loader = new OneWayInteractiveLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 5:
                        loader = new OneWayInterstitialImageLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 6:
                        loader = new OneWayFeedLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;

                }
                break;

            // Six types again, 1 to 6, each mapped to a class of its own.
            case "YiXuan":
                switch (adType) {
                    case 1:
                        loader = new YiXuanSplashLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 2:
                        loader = new YiXuanBannerLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 3:
                        loader = new YiXuanInterstitialLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 4:
                        loader = new YiXuanNativeLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 5:
                        loader = new YiXuanRewardVideoLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 6:
                        loader = new YixuanLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                }
                break;

            // The widest case: seven types, 1 to 7.
            case "HongYi":
                switch (adType) {
                    case 1:
                        loader = new HyAdViewLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 2:
                        loader = new HyTechAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 3:
                        loader = new HyTechRetryLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 4:
                        loader = new MotivateVideoLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 5:
                        loader = new ImageAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 6:
                        loader = new SplashAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;
                    case 7:
                        loader = new BannerAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;

                }
                break;

            // Only adType 1, as for the first source.
            case "HuDong":
                switch (adType) {
                    case 1:
                        loader = new HudongAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
                        break;

                }
                break;
            // Any other source type, including the empty string from a null source, builds nothing
            // here.
            default:
                break;
        }

        // May be null; callers must fall back, as CompositeAdLoaderFactory does.
        return loader;
    }
}
