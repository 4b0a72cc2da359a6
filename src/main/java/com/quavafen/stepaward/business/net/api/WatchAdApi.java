/*
 * Reports to the server, with a bodyless POST, that an ad was watched so the reward can be
 * granted; the helper receives an untyped result.
 */
package com.quavafen.stepaward.business.net.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/**
 * 看完广告后领取奖励
 */
public class WatchAdApi extends BaseApi {

    public WatchAdApi(Context context) {
        super(context);
    }

    public void watchAdCallBack(NetworkResultHelper<Object> helper) {
        request("tool-step-service/api/watchAd/callback", TYPE_POST, null, helper);
    }
}
