/*
 * Lazily created singleton that looks up ARouter IProvider services by path and caches each
 * successful lookup, so later calls for the same path return the cached object without navigating
 * again. getPushProvider is a shortcut for the push service path.
 */
package com.quavafen.stepaward.business.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.provider.PushProvider;

import java.util.HashMap;

/**
 * 针对Arouter的{@link IProvider}做的封装，增加缓存逻辑
 */
public class ProviderManager {

    private HashMap<String, IProvider> providerCache;
    private static volatile ProviderManager instance;
    public ProviderManager() {
        providerCache = new HashMap<>();
    }

    public static ProviderManager getInstance() {
        if (instance == null) {
            synchronized (ProviderManager.class) {
                // Checked again inside the lock so two racing threads create only one instance.
                if (instance == null) {
                    instance = new ProviderManager();
                }
            }
        }

        return instance;
    }

    public PushProvider getPushProvider() {
        return getProvider("/push/provider/PushProviderService");
    }

    public <T extends IProvider> T getProvider(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (providerCache.containsKey(path)) {
            return (T) providerCache.get(path);
        }

        IProvider provider = null;
        try {
            provider = (IProvider) ARouter.getInstance()
                    .build(path)
                    .navigation();

            providerCache.put(path, provider);
        } catch (Exception e) {
            // Nothing is cached on failure, so the next call for this path retries; this call
            // returns null.
            e.printStackTrace();
        }

        return (T) provider;
    }



}
