/*
 * Generic callback carrying a parsed result or a failure message.
 */
package com.obraren.sceneadsdk.net;

public interface ResponseCallback<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
