/*
 * Eagerly created singleton that fetches the install-reward guide config and keeps an in-memory
 * list of pending-install reminders. Both getInstance overloads return the same object, and the
 * context argument is ignored. The reminder list is guarded by the instance lock.
 */
package com.obraren.sceneadsdk.installReminder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.installReminder.data.InstallReminderData;
import com.obraren.sceneadsdk.net.NetHost;
import com.obraren.sceneadsdk.net.NetRequester;
import com.obraren.sceneadsdk.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告下载后待安装的提醒，以及安装奖励引导的配置
 */
public class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    private final List<InstallReminderData> reminders = new ArrayList<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public static InstallReminderManager getInstance(Context context) {
        return INSTANCE;
    }

    public void getConfig(ResponseCallback<ConfigData> callback) {
        // GET request whose URL is built by hand under the config service instead of through
        // BaseNetController. The reply is parsed into ConfigData with fastjson.
        NetRequester.builder(AdConfigManager.getContext()).method(0)
                .url(NetHost.getBaseUrl() + "scenead_config_service/api/install/reminder/config")
                .success(response -> callback.onSuccess(JSON.parseObject(response.toString(), ConfigData.class)))
                .fail(error -> callback.onFail(String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    public synchronized void addReminder(InstallReminderData data) {
        reminders.add(data);
    }

    public synchronized List<InstallReminderData> getReminders() {
        // Returns a copy, so callers can iterate without holding the lock and cannot change the
        // stored list.
        return new ArrayList<>(reminders);
    }
}
