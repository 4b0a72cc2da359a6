/*
 * WorkManager job that sends the StepUtils step total through StepSyncer.requestBusinessId, unless
 * StepSettings reports paused or isWeixin, and then starts StepTracker counting.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quavafen.stepaward.module.step.sync.StepSyncer;
import com.youbale.stepcounter.utils.StepUtils;

/**
 * 定时任务：上报今天的步数，并确保计步在进行
 */
public class StepWorker extends Worker {

    public StepWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (!StepSettings.isPaused(context) && !StepSettings.isWeixin(context)) {
            new StepSyncer(context, null).requestBusinessId(new StepUtils(context).getTotalStepNum());
        }
        // Runs whether or not the upload was skipped, and success is always returned, so
        // WorkManager never retries this work.
        StepTracker.getInstance(context).startCounting();
        return Result.success();
    }
}
