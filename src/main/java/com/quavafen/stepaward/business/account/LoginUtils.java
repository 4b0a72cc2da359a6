/*
 * Tracks login state: a non-empty stored token means logged in. The latest user info lives only in
 * a static field, so it is null until set and is lost when the process ends.
 */
package com.quavafen.stepaward.business.account;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.TokenUtils;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * 登录状态：有 token 即已登录；最近一次取到的用户信息
 */
public class LoginUtils {

    private static UserInfo userInfo;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(TokenUtils.getToken(context));
    }

    /** 退出登录时传空串 */
    public static void saveToken(Context context, String token) {
        TokenUtils.saveToken(context, token);
    }
}
