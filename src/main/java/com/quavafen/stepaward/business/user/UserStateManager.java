package com.quavafen.stepaward.business.user;

import android.content.Context;

/**
 * 用户状态：服务器下发的活动渠道
 */
public class UserStateManager {

    private static final String PREFS = "user_state";
    private static final String KEY_ACTIVITY_CHANNEL = "activity_channel";

    public static String getActivityChannel(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACTIVITY_CHANNEL, "");
    }
}
