/*
 * Interactive ad made of a title, an image URL and a launch protocol string. bindView wires a
 * view's click to LaunchHelper.
 */
package com.obraren.sceneadsdk.hudong_ad.data;

import android.view.View;

import com.obraren.sceneadsdk.launch.LaunchHelper;

/**
 * 互动广告：一张图片，点击按启动协议打开活动页
 */
public class HuDongAdInfo {

    private String title;
    private String imageUrl;
    /** 点击后的启动协议 */
    private String launch;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public void bindView(View view) {
        // The lambda reads the launch field at click time, so a later setLaunch changes the
        // target. A null or empty value makes LaunchHelper return false, and the click does
        // nothing.
        view.setOnClickListener(v -> LaunchHelper.launch(v.getContext(), launch));
    }
}
