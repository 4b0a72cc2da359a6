/*
 * Callback pair for API requests: onSuccess receives data parsed as T, and onFail receives the
 * server error.
 */
package com.quavafen.stepaward.business.net.bean;

import com.quavafen.stepaward.business.net.CommonServerError;

/**
 * 接口结果：data 按泛型类型解析后回调
 */
public interface NetworkResultHelper<T> {

    void onSuccess(T data);

    void onFail(CommonServerError error);
}
