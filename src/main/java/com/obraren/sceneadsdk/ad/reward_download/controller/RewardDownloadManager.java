/*
 * Process-wide holder that collects download-for-reward tasks in the order they are added.
 * Duplicates and null are stored as given, and this class only appends to the list.
 */
package com.obraren.sceneadsdk.ad.reward_download.controller;

import com.obraren.sceneadsdk.ad.reward_download.data.RewardDownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载领奖励任务队列
 */
public class RewardDownloadManager {

    private static final RewardDownloadManager INSTANCE = new RewardDownloadManager();

    private final List<RewardDownloadData> tasks = new ArrayList<>();

    public static RewardDownloadManager getInstance() {
        return INSTANCE;
    }

    public void addTask(RewardDownloadData data) {
        tasks.add(data);
    }
}
