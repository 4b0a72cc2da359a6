/*
 * Stores 345 as today's steps through StepCounterHelper and schedules the unique periodic
 * "StepWorker" work. It then starts that work by id through WorkManagerImpl and waits until the
 * backend holds 345 steps for this device.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.youbale.stepcounter.StepCounterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StepWorkerTest {

    @Test
    public void thePeriodicWorkerUploadsTodaysSteps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer server = TestStepGiftApplication.backend();
        // Saved before the work runs so the worker reads 345 as today's count.
        StepCounterHelper.saveStepNum(345, context);

        StepSettings.schedulePeriodicWork(context);
        // The first WorkInfo under the unique name supplies the id; get() blocks until the future
        // returns the list.
        WorkInfo work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("StepWorker").get().get(0);
        // Robolectric's JobScheduler keeps the job without running it; this starts it as the job service would.
        ((WorkManagerImpl) WorkManager.getInstance(context)).startWork(work.getId().toString());
        // Integer.valueOf(345).equals stays false while the server has no entry for the device, so
        // a missing value just keeps the wait going.
        Backend.await(() -> Integer.valueOf(345).equals(server.steps(DeviceIdUtils.getDeviceId(context))));
    }
}
