/*
 * Data object for one ad plan, filled from the server's JSON by fastjson through these getters and
 * setters: the material to display, the promoted app, where the ad came from, and the video reward
 * and skip timing.
 */
package com.obraren.sceneadsdk.zhike_ad.data;

/**
 * 直客广告计划：素材、推广的应用和视频的奖励时长
 */
public class AdPlanDto {

    private String id;
    private String resourceId;
    /**
     * Required by ZhikeAdLoader; a plan without material is reported as a load failure.
     */
    private MaterialDto materialDto;
    /**
     * When null, a click on a bound ad only notifies the listener and nothing is launched.
     */
    private ResourceDto resourceDto;
    private OriginAdInfo originAdInfo;
    /** 视频看满多少秒发奖励 */
    private int awardTime;
    /** 全屏视频可跳过，激励视频不可跳过 */
    private String useWith;
    /** 全屏视频多少秒后可跳过 */
    private int skipTime;
    /**
     * When true, a click on a plan with a resource records its package name in AdInstallManager
     * before launching.
     */
    private boolean download;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public MaterialDto getMaterialDto() {
        return materialDto;
    }

    public void setMaterialDto(MaterialDto materialDto) {
        this.materialDto = materialDto;
    }

    public ResourceDto getResourceDto() {
        return resourceDto;
    }

    public void setResourceDto(ResourceDto resourceDto) {
        this.resourceDto = resourceDto;
    }

    public OriginAdInfo getOriginAdInfo() {
        return originAdInfo;
    }

    public void setOriginAdInfo(OriginAdInfo originAdInfo) {
        this.originAdInfo = originAdInfo;
    }

    public int getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(int awardTime) {
        this.awardTime = awardTime;
    }

    public String getUseWith() {
        return useWith;
    }

    public void setUseWith(String useWith) {
        this.useWith = useWith;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
