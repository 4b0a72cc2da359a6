/*
 * Loads a banner through BannerAdapter straight into the provided container, so the container must
 * exist at load time and doShow has nothing to do. Adapter callbacks for loaded, shown and clicked
 * map onto the listener, and failure goes through onLoadFailed. The adapter is kept in a field so
 * that release can destroy it.
 */
package com.obraren.sceneadsdk.ad.loader.yixuan;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.bravevan.BannerAdListener;
import com.bravevan.adapters.BannerAdapter;

/**
 * 易选横幅：加载时直接放入容器
 */
public class YiXuanBannerLoader extends YixuanBaseLoader {

    /**
     * Handed to the adapter as its refresh interval, so the banner asks to refresh every 30
     * seconds.
     */
    private static final int REFRESH_SECONDS = 30;

    private BannerAdapter bannerAdapter;

    public YiXuanBannerLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        // Checked before any adapter exists, so a missing container fails the load at once and
        // leaves bannerAdapter null.
        if (containerProvider == null || containerProvider.getContainer() == null) {
            onLoadFailed("banner needs a container");
            return;
        }
        bannerAdapter = new BannerAdapter(activity, containerProvider.getContainer(), new BannerAdListener() {
            @Override
            public void onFailed() {
                onLoadFailed("onFailed");
            }

            @Override
            public void onLoaded() {
                // adData is not set here, because the adapter draws into the container itself.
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
            public int getRefreshInterval() {
                return REFRESH_SECONDS;
            }
        }, buildSourceConfig());
        bannerAdapter.load();
    }

    @Override
    protected void doShow() {
    }

    /**
     * super.release runs first. The null check covers a loader released before loading, or after a
     * load that stopped at the container check.
     */
    @Override
    public void release() {
        super.release();
        if (bannerAdapter != null) {
            bannerAdapter.destroy();
        }
    }
}
