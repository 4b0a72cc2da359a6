/*
 * Counts an ad's award time down in whole seconds and reports each value to a PlaybackController.
 * init loads the seconds from the plan and reports them at once; start and pause add or remove a
 * one-second tick through HandlerUtils, and release stops later ticks and drops the listener.
 */
package com.obraren.sceneadsdk.zhike_ad.view.reward_video;

import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

public class CountdownTimer implements CountdownController {
    private int remainingSeconds;
    private static final int TICK_INTERVAL = 1000;
    private boolean finished;
    private PlaybackController listener;
    private AdPlanDto adPlan;
    /**
     * Each run subtracts one and reposts itself until zero is reached; with 3 seconds the listener
     * hears 2, 1 and then 0, after which nothing is rescheduled.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            remainingSeconds--;

            if (remainingSeconds <= 0) {
                remainingSeconds = 0;
            } else {
                HandlerUtils.postDelayed(this, TICK_INTERVAL);
            }
            notifyTick(remainingSeconds);
        }
    };

    protected CountdownTimer(PlaybackController listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        HandlerUtils.postDelayed(tickTask, TICK_INTERVAL);
    }

    private void notifyTick(int leftSeconds) {
        if (listener != null) {
            listener.onCountdownTick(leftSeconds);
        }
    }

    @Override
    public boolean isFinished() {
        return remainingSeconds <= 0;
    }

    @Override
    public void init(AdPlanDto adPlan) {
        this.adPlan = adPlan;
        this.remainingSeconds = this.adPlan.getAwardTime();
        notifyTick(remainingSeconds);
    }

    @Override
    public void release() {
        this.finished = true;
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public void pause() {
        HandlerUtils.remove(tickTask);
    }
}
