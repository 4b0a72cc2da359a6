/*
 * Data object for the promoted app: ZhiKeAd watches packageName for install on download plans and
 * hands launch to LaunchHelper on click.
 */
package com.obraren.sceneadsdk.zhike_ad.data;

/**
 * 广告推广的应用：包名和点击后的启动协议
 */
public class ResourceDto {

    private String packageName;
    private String launch;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }
}
