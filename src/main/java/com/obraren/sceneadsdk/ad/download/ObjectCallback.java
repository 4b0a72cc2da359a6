/*
 * Extends AdEventListener with onResult, which delivers an untyped Object that the receiver must
 * cast itself.
 */
package com.obraren.sceneadsdk.ad.download;

import com.obraren.sceneadsdk.core.AdEventListener;

/**
 * @Description: 返回Object的AdEventListener
 */
public interface ObjectCallback extends AdEventListener{

    void onResult(Object o);

}
