/*
 * Contract for a reward countdown: configure from a plan, start, pause, release, and report
 * whether it finished.
 */
package com.obraren.sceneadsdk.zhike_ad.view.reward_video;

import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 奖励倒计时
 */
public interface CountdownController {

    void init(AdPlanDto plan);

    void start();

    void pause();

    void release();

    boolean isFinished();
}
