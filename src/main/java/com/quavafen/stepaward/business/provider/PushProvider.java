/*
 * ARouter service contract for push: init, start, stop and clean, each with a variant taking an
 * explicit Context; ProviderManager.getPushProvider looks it up.
 */
package com.quavafen.stepaward.business.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * push相关的调用接口
 */
public interface PushProvider extends IProvider {
    void initPush();
    void initPushWithContext(Context context);
    void startPush();
    void startPushWithContext(Context context);
    void stopPush();
    void stopPushWithContext(Context context);
    void cleanPush();
    void cleanPushWithContext(Context context);
}
