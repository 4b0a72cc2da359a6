/*
 * Describes one downloaded ad app waiting to be installed. It holds the ad placement, position,
 * source, ad type, the downloaded file name and the package name, all as strings.
 */
package com.obraren.sceneadsdk.installReminder.data;

/**
 * 一条待安装提醒：来自哪个广告位、广告源和广告，下载的文件
 */
public class InstallReminderData {

    private String sceneAdId;
    private String positionId;
    private String sourceType;
    private String adType;
    private String fileName;
    private String packageName;

    public String getSceneAdId() {
        return sceneAdId;
    }

    public void setSceneAdId(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
