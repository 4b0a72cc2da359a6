/*
 * Mutable holder for the view group that ads render into. The container is null until setContainer
 * is called, and getStyleOption always returns null.
 */
package com.obraren.sceneadsdk.core;

import android.view.ViewGroup;

/**
 * 广告视图要添加到的容器
 */
public class AdContainerProvider {

    private ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** 广告样式的额外选项，未设置时为 null，使用默认样式 */
    public Object getStyleOption() {
        return null;
    }
}
