/*
 * Fallback loader built when no factory knows the source and ad type; it differs from its parent
 * only in the error message logged on third-party failures.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;

/**
 * 默认广告实现
 */
public class DefaultAdLoader extends EmptyAdLoader {

    /**
     * Empty string when there is no source, so the message shows an empty type instead of failing.
     */
    private String sourceType;

    protected DefaultAdLoader(Activity activity, AdSource source,
                        PositionConfigBean.PositionConfigItem configItem,
                        AdEventListener listener,
                        AdContainerProvider providerContainer,
                        String sceneAdId) {
        super(activity, source, configItem, listener, providerContainer, sceneAdId);
        sourceType = source != null ? source.getSourceType() : "";
    }

    /**
     * Replaces the elapsed-time message with one that points to a missing module dependency for
     * sourceType.
     */
    @Override
    protected void logThirdPartyError(String error) {
        AdLogger.logError(tag, DefaultAdLoader.class.getSimpleName() + " sceneAdId: " + sceneAdId + ", positionId: " + adId + ",调用第三方接口失败：请检查是否添加相应广告模块的依赖 : " + sourceType);
    }
}
