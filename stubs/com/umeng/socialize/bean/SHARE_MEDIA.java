// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a plain stand-in for the share service.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; Umeng's enum lists many more platforms.
     */
    WEIXIN("com.tencent.mm");

    /** The package of the platform's app. */
    final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
