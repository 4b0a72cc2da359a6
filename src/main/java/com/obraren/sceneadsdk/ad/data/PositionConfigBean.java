/*
 * Describes one ad position as an id plus an ordered list of source entries, filled through
 * setters such as fastjson's. Each loader in this document is built from a single
 * PositionConfigItem, not from the whole bean. None of the setters validates its input, so ranges
 * and separators stated in the comments here are conventions of the data, not rules enforced in
 * code.
 */
package com.obraren.sceneadsdk.ad.data;

import java.util.List;

/**
 * 广告位配置：按顺序排列的广告源配置，前一个加载失败时用下一个
 */
public class PositionConfigBean {

    private String positionId;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so changing it
     * changes this configuration.
     */
    private List<PositionConfigItem> adConfig;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * One source entry. When the data omits a field, the int fields default to 0 and show defaults
     * to false.
     */
    public static class PositionConfigItem {
        private int id;
        /** 广告源，如 commonad、OneWay */
        private String adPlatform;
        private int adType;
        /**
         * An int used as a flag-like value; the code attaches no meaning to particular numbers.
         */
        private int fullScreen;
        private int adStyle;
        /**
         * Stored as given, with no bounds applied.
         */
        private int errorClickRate;
        /**
         * Stored as given; nothing here checks that it is positive.
         */
        private int screenAdCountDown;
        /** 广告源的广告位 id，多个 id 以 # 分隔 */
        private String adId;
        /** 是否允许点击引导 */
        private boolean show;
        /** 开启下载的概率 0-100 */
        private int downloadRate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(int fullScreen) {
            this.fullScreen = fullScreen;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getDownloadRate() {
            return downloadRate;
        }

        public void setDownloadRate(int downloadRate) {
            this.downloadRate = downloadRate;
        }
    }
}
