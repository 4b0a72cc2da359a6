/*
 * Wraps the sign-in endpoints as POST calls through BaseApi, and each one passes the caller's JSON
 * params and result helper on unchanged. Two of the calls build an absolute URL from
 * RequestHelper's server base, chosen by TestModeFlag. The rest hand a service-relative path to
 * request().
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.net.api.BaseApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.json.JSONObject;

public class SignInRequest extends BaseApi {

    /**
     * Protected, so only this package or subclasses can construct it.
     */
    protected SignInRequest(Context context) {
        super(context);
    }

    /**
     * 签到
     */
    public void jbbSignIn(JSONObject params, NetworkResultHelper helper) {
        // The server base is picked on each call, so a switch of test mode takes effect on the
        // next request.
        doRequest(RequestHelper.getServerUrl(TestModeFlag.isTestMode()) +
                "scenead_core_service/api/signIn/jbbSignIn", TYPE_POST, false, params, helper);
    }

    /**
     * 签到翻倍奖励
     */
    public void jbbDouble(JSONObject params, NetworkResultHelper<Object> helper) {
        // Same URL scheme as jbbSignIn, but typed to an Object result.
        doRequest(RequestHelper.getServerUrl(TestModeFlag.isTestMode()) +
                "scenead_core_service/api/signIn/jbbDouble", TYPE_POST, false, params, helper);
    }


    /**
     * 签到状态
     */
    public void getSignInfo(JSONObject params, NetworkResultHelper<SignInBean> helper) {
        request("tool-step-service/api/signInfo/jbbSignInfo", TYPE_POST,
                params, helper);
    }

    /**
     * 领取签到红包
     */
    public void receiveSignReward(JSONObject params, NetworkResultHelper helper){
        request("tool-step-service/api/signInfo/receiveSignRewrd", TYPE_POST,
                params, helper);
    }

    /**
     * 关闭签到领现金
     */
    public void closeSignIn(JSONObject params, NetworkResultHelper helper){
        request("tool-step-service/api/ab/jbbSignInClose", TYPE_POST,
                params, helper);
    }

}
