/*
 * Returns the install channel: a non-empty channel stored in HostConfigStore wins, otherwise the
 * built-in AppConfig.bChannel is used.
 */
package com.quavafen.stepaward.business.channel;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.environment.HostConfigStore;

/**
 * 安装渠道：调试页设置的渠道优先
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        String channel = HostConfigStore.getChannel();
        return TextUtils.isEmpty(channel) ? AppConfig.bChannel : channel;
    }
}
