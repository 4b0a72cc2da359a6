/*
 * Placeholder source that never yields an ad. Loading logs a no-ad error and then calls loadNext,
 * and showing does nothing because no material is ever stored.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 没有广告的加载器：加载即失败，交给下一个
 */
public class EmptyAdLoader extends BaseAdLoader {

    /**
     * The constructor is protected, so only this package or subclasses can create one, such as a
     * LoaderFactory in the same package.
     */
    protected EmptyAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                            AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configItem, listener, containerProvider, sceneAdId);
    }

    @Override
    protected void doLoad() {
        logThirdPartyError("no ad");
        loadNext();
    }

    /**
     * Left empty: doLoad never sets adData, so there is nothing to display.
     */
    @Override
    protected void doShow() {
    }
}
