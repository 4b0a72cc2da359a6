/*
 * Singleton that listens to the device step counter and reports today's step count to the server
 * through StepSyncer. On first launch or after a step-source change, startTracking pauses
 * reporting and asks StepSyncer for the server's count. StepSyncer answers through onStepsReceived
 * or onStepsUnavailable, and each of these unpauses and restarts counting. Step events are then
 * clamped once to the restored count, throttled, and skipped while the shared paused or Weixin
 * setting is on.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import com.quavafen.stepaward.business.presenter.SupportStepState;
import com.quavafen.stepaward.module.step.listener.StepListener;
import com.quavafen.stepaward.module.step.sync.StepSyncer;
import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;

public class StepTracker implements StepListener {
    /**
     * Minimum gap between two reports, compared against StepEvent.getCurrentTime.
     */
    private final long STEP_INTERVAL_MS = 4000;
    private static final Object LOCK = new Object();
    private static StepTracker instance = null;

    private Context appContext;
    private StepSyncer syncer;
    private long lastReportTime = 0;
    private boolean paused = false;
    /**
     * Server count set by onStepsReceived. Zero means no clamp is pending.
     */
    private int baselineSteps = 0;

    /**
     * With a null context both fields stay null, and startTracking and startCounting return early.
     */
    private StepTracker(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            syncer = new StepSyncer(appContext, this);
        }
    }

    /**
     * Only the first call's context is used. Later calls return the same instance whatever context
     * they pass.
     */
    public static StepTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StepTracker(context);
                }
            }
        }
        return instance;
    }

    public void startTracking() {
        if (appContext == null) return;

        // On first start or after a step source change, restore the server's step count first
        if (StepSettings.isTypeChanged(appContext) || StepSettings.consumeFirstStart(appContext)) {
            // The flag is cleared so the next startTracking does not restore again. Because the
            // check above short-circuits, a source change leaves the first-start flag for a later
            // call to consume.
            if (StepSettings.isTypeChanged(appContext)) {
                StepSettings.setTypeChanged(appContext, false);
            }
            // Drops every step event until a StepSyncer callback clears this, so local counts are
            // not reported before the server count arrives.
            paused = true;
            syncer.fetchUserStep();
        }
        startCounting();
    }

    public void startCounting() {
        if (appContext == null) return;

        StepCounterHelper.startStepCount(appContext, new StepCounterHelper.OnStepCounterListener() {
            @Override
            public void onInit(boolean isSupportStepCount) {
                SupportStepState.setSupportStep(true, isSupportStepCount);
            }

            @Override
            public void onStepChange(StepEvent event) {
                if (paused) return;
                if (appContext == null) return;

                // When the local count is below the restored server count, the server count wins
                // once. For example, server 3000 and local 120 saves and posts 3000. The baseline
                // is cleared after the first event either way, so later events are not clamped.
                if (event.getTodayStepNum() < baselineSteps) {
                    StepCounterHelper.saveStepNum(baselineSteps, appContext);
                    event.setTodayStepNum(baselineSteps);
                    EventBus.getDefault().post(event);
                }
                baselineSteps = 0;

                // The baseline clamp above still runs when reporting is skipped here.
                if (StepSettings.isPaused(appContext) || StepSettings.isWeixin(appContext)) return;
                // lastReportTime starts at 0, so the first event reports. For example, a report at
                // 10000 and an event at 12500 gives a gap of 2500, which is under 4000, so the
                // event is dropped. An event at 14000 is sent.
                if (event.getCurrentTime() - lastReportTime < STEP_INTERVAL_MS) return;

                lastReportTime = event.getCurrentTime();
                if (syncer != null) {
                    syncer.requestBusinessId(event.getTodayStepNum());
                }
            }
        });
    }

    /**
     * Restarts counting only when the helper reports midnight and StepUtils says the current time
     * is not on its stored day.
     */
    private void resetIfNewDay(Context context) {
        if (StepCounterHelper.isMidnight()) {
            StepUtils utils = new StepUtils(context);
            if (!utils.isTheSameDay(System.currentTimeMillis())) {
                startCounting();
            }
        }
    }

    @Override
    public void onStepsReceived(int steps) {
        // Stored before restarting so the first step event after the restore can be raised to this
        // value.
        baselineSteps = steps;
        paused = false;
        startCounting();
    }

    @Override
    public void onStepsUnavailable() {
        paused = false;

        if (syncer != null && appContext != null) {
            StepUtils utils = new StepUtils(appContext);
            // Falls back to reporting the locally stored total when the server count could not be
            // fetched.
            syncer.requestBusinessId(utils.getTotalStepNum());
        }
        startCounting();
    }
}
