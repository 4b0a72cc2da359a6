/*
 * Replaces the default wrapping with a plain ImageView that Glide fills from the material's main
 * image URL. The result is kept so that doShow can add the view to the container and only then
 * bind the handle, which reports the show and wires up clicks.
 */
package com.obraren.sceneadsdk.ad.loader.vendor;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.hytechad.bean.BaseResult;
import com.obraren.hytechad.bean.HyAdData;
import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.adapter.ViewAdData;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 鸿一视图广告：广告图片直接放入容器
 */
public class HyAdViewLoader extends HongYiBaseLoader {

    /**
     * Set in onAdReceived and read in doShow, so a show must follow a successful load.
     */
    private BaseResult<HyAdData> result;

    public HyAdViewLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void onAdReceived(BaseResult<HyAdData> result) {
        ImageView view = new ImageView(activity);
        // Lets the view resize to keep the image's aspect ratio.
        view.setAdjustViewBounds(true);
        // Glide loads asynchronously, so onAdLoaded below fires before the image has arrived.
        Glide.with(activity).load(result.getData().getImageUrl()).into(view);
        this.result = result;
        adData = new ViewAdData(view, listener);
        listener.onAdLoaded();
    }

    @Override
    protected void doShow() {
        // Without a container nothing is added and the handle is not bound, so no show or click is
        // reported.
        if (containerProvider != null && containerProvider.getContainer() != null) {
            containerProvider.getContainer().addView(adData.getAdView());
            result.getHandle().bindView(adData.getAdView());
        }
    }
}
