/*
 * Text and media of an ad: ZhiKeAd maps label to title, detail to description, icons to icon URL
 * and button to button text, while the interstitial and splash ads load image as a picture URL
 * through Glide.
 */
package com.obraren.sceneadsdk.zhike_ad.data;

/**
 * 直客广告素材
 */
public class MaterialDto {

    private String id;
    private String label;
    private String detail;
    private String button;
    private String icons;
    private String image;
    private String video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
