/*
 * Keeps one AdLoader per position id in a process-wide map so a position can be loaded ahead of
 * time. preload starts a load and stores the loader. take removes the entry and returns the loaded
 * BaseAdLoader if it can be reused; otherwise it destroys the loader and returns null.
 */
package com.obraren.sceneadsdk.ad.preload;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 预加载广告位：之后同一广告位的 AdLoader 直接使用已加载好的广告
 */
public class AdPreloader {

    private static final AdPreloader INSTANCE = new AdPreloader();

    private final Map<String, AdLoader> loaders = new HashMap<>();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Activity activity, String positionId) {
        // A second preload while one is already stored is ignored rather than restarted.
        if (loaders.containsKey(positionId)) {
            return;
        }
        AdLoader loader = new AdLoader(activity, positionId);
        loaders.put(positionId, loader);
        loader.load();
    }

    /** 取出预加载好且可复用的广告；没有时返回 null */
    public BaseAdLoader take(String positionId) {
        // Removing the entry means each preloaded loader is handed out at most once; a second take
        // for the same id returns null.
        AdLoader loader = loaders.remove(positionId);
        if (loader == null) {
            return null;
        }
        BaseAdLoader loaded = loader.getLoadedLoader();
        // A load that has not finished, or one that cannot be reused, is destroyed so it does not
        // stay alive after its entry is gone.
        if (loaded == null || !loaded.canPreload()) {
            loader.destroy();
            return null;
        }
        return loaded.releaseFully();
    }
}
