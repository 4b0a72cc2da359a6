/*
 * Every adStyle value yields the same AdStyleView tied to the given container; adStyle and adData
 * are not read here.
 */
package com.obraren.sceneadsdk.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.ad.data.adapter.AdData;

/**
 * 按广告样式创建展示视图
 */
public class AdStyleFactory {

    public static AdStyleView create(int adStyle, Context context, ViewGroup container, AdData<?> adData) {
        return new AdStyleView(context, container);
    }
}
