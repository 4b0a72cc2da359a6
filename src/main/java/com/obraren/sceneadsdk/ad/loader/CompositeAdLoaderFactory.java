/*
 * Chooses the loader class for one position config: it tries the source-specific factory first,
 * then AdLoaderFactory, and falls back to DefaultAdLoader, so the result is never null.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 创建BaseAdLoader子类实例
 */
public class CompositeAdLoaderFactory {

    /**
     * The first non-null result wins. Both factories receive identical arguments, so their order
     * decides which one claims a source and type pair that both support.
     */
    public static BaseAdLoader createLoader(Activity activity, AdSource source,
                                            PositionConfigBean.PositionConfigItem configItem,
                                            AdEventListener listener,
                                            AdContainerProvider providerContainer,
                                            String sceneAdId) {
        BaseAdLoader loader = SourceAdLoaderFactory.createSourceLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
        if (loader != null) {
            return loader;
        }

        loader = AdLoaderFactory.createLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
        if (loader != null) {
            return loader;
        }

        // Reached when neither factory knows the pair; its load error then names the source type.
        return new DefaultAdLoader(activity, source, configItem, listener, providerContainer, sceneAdId);
    }
}
