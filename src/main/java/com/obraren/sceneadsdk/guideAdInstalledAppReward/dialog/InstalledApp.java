/*
 * Holds the name and package of one app listed on the reward dialog. It implements Serializable so
 * a list of them can be passed in an Intent extra.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog;

import java.io.Serializable;

/**
 * 弹窗里列出的一个已安装应用
 */
public class InstalledApp implements Serializable {

    private String appName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
