/*
 * Stores the login token under one key in the private "account" preferences; a missing token reads
 * as an empty string, which LoginUtils treats as logged out.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;

/**
 * 登录后服务器下发的 token
 */
public class TokenUtils {

    private static final String PREFS = "account";
    private static final String KEY_TOKEN = "token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply() writes to disk in the background, but the next getToken already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
