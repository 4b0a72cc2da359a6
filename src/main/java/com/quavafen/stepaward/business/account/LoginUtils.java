package com.quavafen.stepaward.business.account;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.TokenUtils;

/**
 * 登录状态：有 token 即已登录
 */
public class LoginUtils {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(TokenUtils.getToken(context));
    }

    /** 退出登录时传空串 */
    public static void saveToken(Context context, String token) {
        TokenUtils.saveToken(context, token);
    }
}
