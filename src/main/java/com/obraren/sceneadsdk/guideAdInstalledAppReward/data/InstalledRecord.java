/*
 * Value object for one downloaded install package, compared by file path and app name together;
 * either field may be null. The fields are mutable, so changing one after the record is put in a
 * hash-based collection changes its hash code.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.data;

import java.util.Objects;

/**
 * 广告下载的安装包：文件路径与应用名
 */
public class InstalledRecord {

    private String filePath;
    private String appName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InstalledRecord)) {
            return false;
        }
        InstalledRecord other = (InstalledRecord) o;
        // Objects.equals treats two nulls as equal, so two records with both fields null are
        // equal. A null argument fails the instanceof check and returns false.
        return Objects.equals(filePath, other.filePath) && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath, appName);
    }
}
