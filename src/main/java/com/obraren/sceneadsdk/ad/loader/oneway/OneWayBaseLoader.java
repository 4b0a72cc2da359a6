/*
 * Shared base for the OneWay ad loaders. On top of BaseAdLoader it adds only a container check,
 * which every subclass inherits.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;

public abstract class OneWayBaseLoader extends BaseAdLoader {

    public OneWayBaseLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    /**
     * Returns true only when a provider exists and it yields a container. Otherwise it logs an
     * error, moves the chain on with loadNext and returns false, so a caller should not load on
     * false.
     */
    protected boolean initSource() {
        if (containerProvider == null || containerProvider.getContainer() == null) {
            AdLogger.logError(null, "OneWayLoader 加载开屏要一个ViewGroup容器");
            loadNext();
            return false;
        }
        return true;
    }
}
