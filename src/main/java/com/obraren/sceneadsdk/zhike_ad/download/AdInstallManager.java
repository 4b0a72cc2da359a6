/*
 * Process-wide map from package name to the plan whose click led to it, filled when a download ad
 * is clicked.
 */
package com.obraren.sceneadsdk.zhike_ad.download;

import android.content.Context;

import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录点击后等待安装的应用
 */
public class AdInstallManager {

    private static AdInstallManager instance;

    private final Map<String, AdPlanDto> watching = new HashMap<>();

    public static synchronized AdInstallManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdInstallManager();
        }
        return instance;
    }

    public synchronized void watchInstall(String packageName, AdPlanDto plan) {
        if (packageName != null) {
            // A later click for the same package replaces the earlier plan; a null package name is
            // ignored.
            watching.put(packageName, plan);
        }
    }
}
