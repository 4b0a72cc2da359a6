/*
 * Receives either the built ad together with its source plan, or a failure message.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

public interface ZhikeLoadCallback<T> {

    void onLoaded(T ad, AdPlanDto plan);

    void onFailed(String msg);
}
