/*
 * Holds the ad data for one download-for-reward task; the reference is fixed at construction.
 */
package com.obraren.sceneadsdk.ad.reward_download.data;

import com.obraren.sceneadsdk.ad.data.adapter.AdData;

/**
 * 下载领奖励任务：下载并打开广告的应用
 */
public class RewardDownloadData {

    private final AdData<?> adData;

    public RewardDownloadData(AdData<?> adData) {
        this.adData = adData;
    }
}
