/*
 * Drives one ad position. load checks the global switch, then tries to take a preloaded loader
 * from AdPreloader; otherwise it fetches the position config over the network and links one
 * BaseAdLoader per configured source into a chain, whose head starts loading. Every loader in the
 * chain gets the same listener and container, and setNextLoader links each one to its successor.
 * show, getLoadedLoader and destroy all act through the head of the chain. Ad sources are cached
 * process-wide by platform name.
 */
package com.obraren.sceneadsdk.core;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.download.AdConfigCallback;
import com.obraren.sceneadsdk.ad.loader.AdLoaderFactory;
import com.obraren.sceneadsdk.ad.loader.CompositeAdLoaderFactory;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.ad.preload.AdPreloader;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.ad.source.CommonAdSource;
import com.obraren.sceneadsdk.ad.source.EmptyAdSource;
import com.obraren.sceneadsdk.ad.source.HongYiAdSource;
import com.obraren.sceneadsdk.ad.source.HuDongAdSource;
import com.obraren.sceneadsdk.ad.source.NamedAdSource;
import com.obraren.sceneadsdk.ad.source.OneWayAdSource;
import com.obraren.sceneadsdk.ad.source.Tuia2AdSource;
import com.obraren.sceneadsdk.ad.source.TuiaFoxAdSource;
import com.obraren.sceneadsdk.ad.source.YiXuanAdSource;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个广告位的加载与展示：取广告位配置，按配置的广告源顺序串成加载链
 */
public class AdLoader {

    private static final String TAG = "AdLoader";
    /**
     * Static cache shared by every AdLoader and accessed only inside the synchronized getAdSource.
     */
    private static final Map<String, AdSource> SOURCES = new HashMap<>();

    private final Activity activity;
    private final String positionId;
    private final AdContainerProvider containerProvider;
    /**
     * Not final because setAdListener may replace it; loaders already in a chain keep the listener
     * they were built with.
     */
    private AdEventListener listener;
    private BaseAdLoader loaderChain;
    /**
     * Set by destroy so that a config arriving later does not build a chain.
     */
    private boolean destroyed;

    public AdLoader(Activity activity, String positionId) {
        // Creates a loader with no container and no listener.
        this(activity, positionId, null, null);
    }

    public AdLoader(Activity activity, String positionId, AdContainerProvider containerProvider, AdEventListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.containerProvider = containerProvider;
        this.listener = listener;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!AdConfigManager.isAdEnabled()) {
            // With ads disabled the listener gets an error and no network request is made.
            notifyError("ad disabled");
            return;
        }
        // This removes any preloaded entry for the position. When one is returned, attach binds it
        // to this activity, container and listener, and onLoaded fires at once.
        BaseAdLoader preloaded = AdPreloader.getInstance().take(positionId);
        if (preloaded != null) {
            loaderChain = preloaded.attach(activity, containerProvider, listener);
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        requestPositionConfig(new AdConfigCallback() {
            @Override
            public void onPositionConfig(PositionConfigBean bean) {
                // A config response that arrives after destroy is dropped.
                if (!destroyed) {
                    buildLoaderChain(bean);
                }
            }

            @Override
            public void onMessage(String message) {
                notifyError(message);
            }
        });
    }

    private void requestPositionConfig(AdConfigCallback callback) {
        // The position id is appended to the path as given.
        String url = NetHost.getBaseUrl() + "scenead_config_service/api/ad/position/config/" + positionId;
        // The response body is parsed with fastjson into PositionConfigBean; a failure reaches
        // onMessage prefixed with "position config fail: ".
        NetRequester.builder(activity).url(url).method(0)
                .success(response -> callback.onPositionConfig(JSON.parseObject(response.toString(), PositionConfigBean.class)))
                .fail(error -> callback.onMessage("position config fail: " + error))
                .build()
                .request();
    }

    private void buildLoaderChain(PositionConfigBean bean) {
        List<PositionConfigBean.PositionConfigItem> items = bean.getAdConfig();
        // With a null or empty config list, the error is reported and no loader is built.
        if (items == null || items.isEmpty()) {
            notifyError("no ad source for position " + positionId);
            return;
        }
        BaseAdLoader previous = null;
        // The order of the items sets the fallback order. For items [A, B, C]: loaderChain is A,
        // A.next is B, B.next is C, and loading starts at A.
        for (PositionConfigBean.PositionConfigItem item : items) {
            // Positions that name the same platform share one AdSource instance.
            BaseAdLoader loader = CompositeAdLoaderFactory.createLoader(activity, getAdSource(item.getAdPlatform()), item,
                    listener, containerProvider, positionId);
            if (previous == null) {
                loaderChain = loader;
            } else {
                previous.setNextLoader(loader);
            }
            previous = loader;
        }
        // Only the head is loaded here; later loaders run only when the chain reaches them.
        loaderChain.load();
    }

    private void notifyError(String message) {
        // Logged even when there is no listener to tell.
        AdLogger.logError(TAG, positionId + " " + message);
        if (listener != null) {
            listener.onError(message);
        }
    }

    /** 已加载成功的加载器 */
    public BaseAdLoader getLoadedLoader() {
        // Null before a chain exists and after destroy.
        return loaderChain == null ? null : loaderChain.getLoadedLoader();
    }

    public void show() {
        // Does nothing until a chain exists, and after destroy.
        if (loaderChain != null) {
            loaderChain.show();
        }
    }

    public void destroy() {
        destroyed = true;
        if (loaderChain != null) {
            // The field is cleared after release so later show and getLoadedLoader calls do
            // nothing.
            loaderChain.release();
            loaderChain = null;
        }
    }

    /** 同名广告源只初始化一次 */
    private static synchronized AdSource getAdSource(String name) {
        // A null name is mapped to the empty key, because a switch on a null String throws
        // NullPointerException.
        String key = name == null ? "" : name;
        AdSource source = SOURCES.get(key);
        if (source == null) {
            source = createAdSource(key);
            SOURCES.put(key, source);
        }
        return source;
    }

    private static AdSource createAdSource(String name) {
        // The names match exactly and are case-sensitive; any other spelling falls through to
        // default.
        switch (name) {
            case "commonad":
                return new CommonAdSource();
            case "HuDong":
                return new HuDongAdSource();
            case "tuia2":
                return new Tuia2AdSource();
            case "TuiaFox":
                return new TuiaFoxAdSource();
            case "OneWay":
                return new OneWayAdSource();
            case "HongYi":
                return new HongYiAdSource();
            case "YiXuan":
                return new YiXuanAdSource();
            case "EMPTY":
                return new EmptyAdSource();
            default:
                // Unknown names, including the empty key, are first looked up in AdLoaderFactory
                // and otherwise wrapped in a NamedAdSource.
                AdSource source = AdLoaderFactory.getAdSource(name);
                return source != null ? source : new NamedAdSource(name);
        }
    }
}
