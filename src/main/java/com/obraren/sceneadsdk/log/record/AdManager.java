/*
 * Singleton that counts loaders loaded more than once and logs each occurrence.
 */
package com.obraren.sceneadsdk.log.record;

import com.obraren.sceneadsdk.log.AdLogger;

/**
 * 记录广告加载中的异常情况
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private int repeatLoadCount;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** 同一个 loader 被多次加载 */
    public void recordRepeatLoad() {
        // The count is never reset, so the logged number covers the whole process lifetime.
        repeatLoadCount++;
        AdLogger.logError(null, "loader repeat load, count: " + repeatLoadCount);
    }
}
