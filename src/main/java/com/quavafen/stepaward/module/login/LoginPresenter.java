/*
 * Runs the login sequence in three steps. wechatLogin asks the share SDK for the WEIXIN user
 * profile and passes the completed profile map to login(). login() posts the openid and nickname
 * through UserApi, then stores the returned token via LoginUtils before reporting success.
 * Failures from the SDK or the server reach the LoginCallback as a message. destroy() clears the
 * callback, so results that arrive afterwards are dropped rather than delivered.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.content.Context;

import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.module.login.callback.LoginCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 登录：微信授权后把微信用户交给服务器，保存返回的 token
 */
public class LoginPresenter {

    private final Context context;
    private final UserApi api;
    private LoginCallback callback;

    public LoginPresenter(Context context, LoginCallback callback) {
        // Only the application context is kept in the field, so the presenter does not hold on to
        // the activity; UserApi is given the context exactly as it was passed in.
        this.context = context.getApplicationContext();
        this.api = new UserApi(context);
        this.callback = callback;
    }

    public void wechatLogin(Activity activity) {
        // The activity is used for this SDK call only and is not stored.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                login(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (callback != null) {
                    // throwable.getMessage() can be null, in which case onLoginError receives
                    // null.
                    callback.onLoginError(throwable.getMessage());
                }
            }
        });
    }

    private void login(Map<String, String> wechatUser) {
        JSONObject params = new JSONObject();
        // put throws JSONException only for a null key or a non-finite number, and neither can
        // happen with these keys. A missing map entry yields null, and put then removes the key,
        // so the request simply omits that field.
        try {
            params.put("openid", wechatUser.get("openid"));
            // The SDK's "name" entry is sent under the server field "nickname".
            params.put("nickname", wechatUser.get("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.login(params, new NetworkResultHelper<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean data) {
                // The token is saved before onLoginDone, so the callback can already rely on a
                // stored login.
                LoginUtils.saveToken(context, data.getToken());
                if (callback != null) {
                    callback.onLoginDone();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (callback != null) {
                    callback.onLoginError(error.getMsg());
                }
            }
        });
    }

    public void destroy() {
        callback = null;
    }
}
