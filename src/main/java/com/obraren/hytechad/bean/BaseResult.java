/*
 * Pairs the material from one ad request with a handle that takes a view, reports the exposure and
 * wires up clicks. Both values are fixed when the object is built.
 */
package com.obraren.hytechad.bean;

import android.view.View;

/**
 * 一次广告请求的结果：素材和负责曝光、点击的 handle
 */
public class BaseResult<T> {

    public interface AdHandle {
        /** 曝光并处理点击 */
        void bindView(View view);
    }

    private final T data;
    private final AdHandle handle;

    public BaseResult(T data, AdHandle handle) {
        this.data = data;
        this.handle = handle;
    }

    public T getData() {
        return data;
    }

    public AdHandle getHandle() {
        return handle;
    }
}
