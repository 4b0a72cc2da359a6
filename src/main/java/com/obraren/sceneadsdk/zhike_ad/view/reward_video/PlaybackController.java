/*
 * Callback receiving the seconds left on each countdown tick.
 */
package com.obraren.sceneadsdk.zhike_ad.view.reward_video;

/**
 * 接收倒计时每秒的剩余时间
 */
public interface PlaybackController {

    void onCountdownTick(int leftSeconds);
}
