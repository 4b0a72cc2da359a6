/*
 * Asks the server for the status of the review tab by sending a POST with no body through
 * BaseApi.request, and passes the parsed Integer to the given helper.
 */
package com.quavafen.stepaward.business.net.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/**
 * 审核页签的状态
 */
public class FakeTabApi extends BaseApi {

    public FakeTabApi(Context context) {
        super(context);
    }

    public void reviewFakeTabStatus(NetworkResultHelper<Integer> helper) {
        request("tool-step-service/api/fakeTab/status", TYPE_POST, null, helper);
    }
}
