/*
 * Server flag for showing an ad when the sign-in dialog closes. A value of 1 means show.
 */
package com.obraren.sceneadsdk.signInDialog.data;

/**
 * 签到弹窗关闭时是否展示广告，1 为展示
 */
public class SignInShowAdBean {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
