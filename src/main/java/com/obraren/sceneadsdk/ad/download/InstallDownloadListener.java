/*
 * Listens to TT app download progress and records an install-reward entry with
 * GuideAdRewardManager and an install reminder with InstallReminderManager. The constructor copies
 * ids, source type and ad type from the ad loader into a reminder record. The first
 * onDownloadActive then stamps the file name on it and registers it. The downloadStarted flag
 * limits that work to once per attempt, and failure or completion clears it so a later progress
 * callback registers again.
 */
package com.obraren.sceneadsdk.ad.download;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.GuideAdRewardManager;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.data.InstalledRecord;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.installReminder.data.InstallReminderData;

/**
 * @Description: 下载监听，记录安装提醒并处理激励安装
 */
public class InstallDownloadListener implements TTAppDownloadListener {

    // 标记下载已开始，避免重复处理
    private boolean downloadStarted = false;
    /**
     * Stays null when the listener is built without a loader; reminders are then skipped, but
     * install-reward records are still added.
     */
    private InstallReminderData reminderData;

    public InstallDownloadListener(BaseAdLoader adLoader) {
        if (adLoader != null) {
            reminderData = new InstallReminderData();
            reminderData.setSceneAdId(adLoader.getSceneAdId());
            reminderData.setPositionId(adLoader.getAdId());
            // Without a source the source type is left unset on the reminder.
            if (adLoader.getAdSource() != null) {
                reminderData.setSourceType(adLoader.getAdSource().getSourceType());
            }
            // 广告类型
            reminderData.setAdType(String.valueOf(adLoader.getAdType()));
        }
    }

    @Override
    public void onIdle() {

    }

    /**
     * Progress callbacks arrive many times per download; only the first one after construction,
     * failure or completion does any work. The same reminderData object is reused, so each
     * registration passes it with the latest file name set.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadStarted) {
            downloadStarted = true;
            showInstallReward(fileName, appName);
            if (reminderData != null) {
                reminderData.setFileName(fileName);
                InstallReminderManager.getInstance().addReminder(reminderData);
            }
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Clearing the flag lets a retried download add the reward record and reminder again on
        // its next progress callback.
        downloadStarted = false;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Adds a record again at completion, even when onDownloadActive already added one for the
        // same file and app.
        showInstallReward(fileName, appName);
        downloadStarted = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdLogger.log("SimpleTTAppDownloadListener", fileName + "," + appName);
    }

    /**
     * 激励安装
     *
     * @param filename
     * @param appName
     */
    private void showInstallReward(String filename, String appName) {
        // A fresh record is built on each call; the file name from the download callback is stored
        // as its file path.
        InstalledRecord installedRecord = new InstalledRecord();
        installedRecord.setFilePath(filename);
        installedRecord.setAppName(appName);
        GuideAdRewardManager.getInstance(AdConfigManager.getApplication()).addRecord(installedRecord);
    }

}
