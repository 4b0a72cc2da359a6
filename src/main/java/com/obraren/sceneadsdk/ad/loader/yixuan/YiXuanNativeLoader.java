/*
 * Loads template feed ads through NativeExpressAdapter and treats a rendered view, not the raw ad
 * list, as the loaded material. The first successful render is wrapped as ViewAdData and
 * announced, and doShow adds that view to the container. Size hints ask for full width and
 * automatic height. Render or load failures go through onLoadFailed. The adapter is not stored, so
 * there is nothing to destroy on release.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.bravevan.NativeAdItem;
import com.bravevan.NativeAdListener;
import com.bravevan.adapters.NativeExpressAdapter;
import com.obraren.sceneadsdk.ad.data.adapter.ViewAdData;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 易选模板信息流：渲染好的广告视图放入容器
 */
public class YiXuanNativeLoader extends YixuanBaseLoader {

    public YiXuanNativeLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // The adapter is created and loaded inline, and only its callbacks keep a link to this
        // loader.
        new NativeExpressAdapter(activity, new NativeAdListener() {
            @Override
            public int getWidth() {
                // Width and height of 0 go together with the full-width and auto-height flags
                // below, leaving sizing to those flags.
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public boolean isAutoHeight() {
                return true;
            }

            @Override
            public boolean isFullWidth() {
                return true;
            }

            @Override
            public int getMaxVideoDuration() {
                // Passes 0 as the maximum video duration; its meaning is up to the adapter.
                return 0;
            }

            @Override
            public void onFailed() {
                onLoadFailed("onFailed");
            }

            // Left empty: the load counts as done only when a view renders, not when items arrive.
            @Override
            public void onAdsLoaded(List<NativeAdItem> items) {
            }

            @Override
            public void onRenderFailed(NativeExpressADView view) {
                // Each failed render calls onLoadFailed with its own message.
                onLoadFailed("onRenderFailed");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                // Only the first rendered view is used; later successful renders are ignored, so
                // onAdLoaded fires once.
                if (adData == null) {
                    adData = new ViewAdData(view, listener);
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShown(NativeExpressADView view) {
                listener.onAdShowed();
            }

            @Override
            public void onAdClicked(NativeExpressADView view) {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed(NativeExpressADView view) {
                listener.onAdClosed();
            }
        }, buildSourceConfig()).load();
    }

    @Override
    protected void doShow() {
        // Nothing is added without a container; adData comes from the first render and must be set
        // before show.
        if (containerProvider != null && containerProvider.getContainer() != null) {
            containerProvider.getContainer().addView(adData.getAdView());
        }
    }
}
