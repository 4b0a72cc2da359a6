package com.obraren.sceneadsdk.ad.source;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.core.AdInitConfig;

/**
 * @Description: 广告源抽象类
 */
public abstract class AdSource {

    //是否已经初始化完成
    private volatile boolean ready;

    //是否需要在Activity启动时处理
    protected boolean needHandleActivityStart = true;

    /**
     * 初始化广告源
     * @param application 上下文
     * @param initConfig 初始化配置
     */
    public abstract void init(Context application, AdInitConfig initConfig);

    /**
     * @return 广告源类型
     */
    public abstract String getSourceType();

    /**
     * @param positionType 广告类型
     * @return 是否是视频广告
     */
    public abstract boolean isVideoAd(int positionType);

    /**
     * @param positionType 广告类型
     * @return 是否进行缓存
     */
    public abstract boolean canCache(int positionType);

    /**
     * @return 广告源准备就绪，初始化完成
     */
    public boolean isReady() {
        // False until a subclass calls initSucceed, and back to false after initFailed.
        return ready;
    }

    /**
     * 同步设置为初始化完成
     */
    public void initSucceed() {
        // Volatile, so a flag set on an init thread is seen by readers on other threads.
        this.ready = true;
    }

    /**
     * 同步设置为初始化失败
     */
    void initFailed() {
        // Package-private, so only classes in this package can clear the flag.
        this.ready = false;
    }

    /**
     * @param activity 当前Activity
     */
    public void initWhenActivityStart(Activity activity) {
        // By default, it does nothing.
    }

}
