/*
 * Gathers the account, withdrawal and invite endpoints, each a POST sent through BaseApi.request.
 * Most calls pass the caller's NetworkResultHelper straight through. getMyInfo is the exception:
 * it wraps the helper so that a successful result is first stored as the current user through
 * LoginUtils. The withdraw call instead hands the raw JSONObject to Volley listeners. Calls that
 * take a single argument build their body with the private params helper.
 */
package com.quavafen.stepaward.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.net.bean.account.WithdrawRecord;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 用户接口：信息、登录、退出登录、提现、邀请
 */
public class UserApi extends BaseApi {

    public UserApi(Context context) {
        super(context);
    }

    /** 成功后缓存为当前用户信息 */
    public void getMyInfo(JSONObject params, NetworkResultHelper<UserInfo> helper) {
        // Wraps the caller's helper so the user info can be cached before the caller sees it.
        request("tool-step-service/api/user/info", TYPE_POST, params, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The cache is set before the caller's callback runs, so code inside onSuccess
                // that reads LoginUtils already sees the new info.
                LoginUtils.setUserInfo(data);
                helper.onSuccess(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                // A failure is forwarded unchanged and leaves the cached user info as it was.
                helper.onFail(error);
            }
        });
    }

    /** 用微信授权的用户登录，返回 token */
    public void login(JSONObject params, NetworkResultHelper<LoginResultBean> helper) {
        request("tool-step-service/api/user/login", TYPE_POST, params, helper);
    }

    public void logOut(JSONObject params, NetworkResultHelper<Object> helper) {
        request("tool-step-service/api/user/logout", TYPE_POST, params, helper);
    }

    public void getWithdrawConfig(NetworkResultHelper<WithdrawConfig> helper) {
        request("tool-step-service/api/withdraw/config", TYPE_POST, null, helper);
    }

    /** 按金额提现，返回提现结果与额度 */
    public void withdraw(float money, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends {"money": money} and returns the raw response to the listener, so the caller
        // parses the withdrawal result and quota itself.
        request("tool-step-service/api/withdraw", TYPE_POST, params("money", money), listener, errorListener);
    }

    /** 本用户的提现记录 */
    public void getWithdrawRecords(NetworkResultHelper<List<WithdrawRecord>> helper) {
        request("tool-step-service/api/withdraw/records", TYPE_POST, null, helper);
    }

    public void getInviteInfo(NetworkResultHelper<InviteInfoBean> helper) {
        request("tool-step-service/api/invite/info", TYPE_POST, null, helper);
    }

    /** 填写好友的邀请码 */
    public void bindInviteCode(String code, NetworkResultHelper<Object> helper) {
        // Sends {"code": code}, for example {"code": "AB12"}.
        request("tool-step-service/api/invite/bind", TYPE_POST, params("code", code), helper);
    }

    /**
     * Builds a one-key JSON body. If put throws a JSONException, for example for a NaN number, the
     * stack trace is printed and the object is returned without that key.
     */
    private static JSONObject params(String key, Object value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
