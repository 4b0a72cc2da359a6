/*
 * Data object naming the placement, source, source id, style and type of the ad that loaded a
 * plan; the snake_case field names carry over into their accessor names.
 */
package com.obraren.sceneadsdk.zhike_ad.data;

/**
 * 加载这条广告的广告位与广告源，用于安装提醒与统计
 */
public class OriginAdInfo {

    private int adPlacement;
    private String adSource;
    private String ad_source_id;
    private int ad_style;
    private String adType;

    public int getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAd_source_id() {
        return ad_source_id;
    }

    public void setAd_source_id(String ad_source_id) {
        this.ad_source_id = ad_source_id;
    }

    public void setAd_style(int ad_style) {
        this.ad_style = ad_style;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
