package com.obraren.sceneadsdk.installReminder;

import com.obraren.sceneadsdk.installReminder.data.InstallReminderData;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告下载后待安装的提醒
 */
public class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    private final List<InstallReminderData> reminders = new ArrayList<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addReminder(InstallReminderData data) {
        reminders.add(data);
    }

    public synchronized List<InstallReminderData> getReminders() {
        return new ArrayList<>(reminders);
    }
}
