/*
 * Plain mutable holder for one ad's material: title, description, main image, extra images and
 * click target. HongYiBaseLoader fills it by parsing the response with fastjson, so the setter
 * names decide which response keys land here, and keys that are absent leave their field null.
 */
package com.obraren.hytechad.bean;

import java.util.List;

/**
 * 鸿一广告素材
 */
public class HyAdData {

    private String title;
    private String desc;
    private String imageUrl;
    /**
     * Stored and returned as given, with no copy made, so edits through the getter reach this
     * object.
     */
    private List<String> imageExtUrls;
    /** 点击后打开的地址 */
    private String clickUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageExtUrls() {
        return imageExtUrls;
    }

    public void setImageExtUrls(List<String> imageExtUrls) {
        this.imageExtUrls = imageExtUrls;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
