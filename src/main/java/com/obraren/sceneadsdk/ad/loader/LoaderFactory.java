/*
 * Single-method contract through which an ad module builds the loader for one configuration item,
 * passing the same six arguments that every loader constructor in this document takes.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * 广告模块提供的加载器生成类
 */
public interface LoaderFactory {

    BaseAdLoader createLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                              AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId);
}
