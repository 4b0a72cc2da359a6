/*
 * Process-wide holder of one ZhikeAdLoader, built with the context from the first getInstance
 * call; contexts passed later are ignored.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import android.content.Context;

/**
 * 直客广告入口
 */
public class ZhikeAdFactory {

    private static ZhikeAdFactory instance;

    private final ZhikeAdLoader adLoader;

    private ZhikeAdFactory(Context context) {
        adLoader = new ZhikeAdLoader(context);
    }

    /**
     * Synchronized so concurrent first calls cannot create two factories.
     */
    public static synchronized ZhikeAdFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ZhikeAdFactory(context);
        }
        return instance;
    }

    public ZhikeAdLoader getAdLoader() {
        return adLoader;
    }
}
