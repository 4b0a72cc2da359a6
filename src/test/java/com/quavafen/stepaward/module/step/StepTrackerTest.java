/*
 * Feeds fake step-counter readings through Robolectric's sensor shadow into StepTracker and checks
 * both the upload and the StepEvent posts on the default EventBus. After registering a
 * TYPE_STEP_COUNTER sensor and starting tracking, the test sends readings until the first server
 * call is seen. It then checks that the server stores the difference between two readings.
 * Clearing the "stepcounter" prefs and restarting shows the server's count restored, and a last
 * phase checks that the restored count is applied only once.
 */
package com.quavafen.stepaward.module.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.youbale.stepcounter.bean.StepEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StepTrackerTest {

    /**
     * Today's step number from each StepEvent, in order received.
     */
    private final List<Integer> posted = new ArrayList<>();
    /**
     * Set at the start of the test; walk needs both this and counter.
     */
    private ShadowSensorManager sensors;
    private Sensor counter;

    @Subscribe
    public void onStep(StepEvent event) {
        posted.add(event.getTodayStepNum());
    }

    /**
     * Each reading is a cumulative counter value, so steps come from the change between readings.
     */
    private void walk(float counterValue) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                .setTimestamp(System.nanoTime()).setValues(new float[]{counterValue}).build());
    }

    @Test
    public void sensorStepsAreUploadedAndRestoredAfterAReinstall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer server = TestStepGiftApplication.backend();
        String device = DeviceIdUtils.getDeviceId(context);
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        EventBus.getDefault().register(this);

        // First start: the server's count (none yet) is fetched before counting starts.
        StepTracker.getInstance(context).startTracking();
        Backend.await(() -> {
            // The reading is resent on every poll because the tracker's listener may not yet be
            // registered when an earlier one is sent.
            walk(1000);
            return server.requestCount("/tool-step-service/api/iosStep/getBusinessId") > 0;
        });
        // Uploads are at least four seconds apart.
        Thread.sleep(4100);
        Backend.await(() -> {
            // 1120 after the first reading of 1000 is 120 steps, the amount the server must store
            // for this device.
            walk(1120);
            return Integer.valueOf(120).equals(server.steps(device));
        });

        // A reinstall loses the local count; the server's 120 becomes the baseline for the next reading.
        context.getSharedPreferences("stepcounter", Context.MODE_PRIVATE).edit().clear().commit();
        StepSettings.setTypeChanged(context, true);
        // Cleared so the check below sees only events from the restarted tracker.
        posted.clear();
        StepTracker.getInstance(context).startTracking();
        Backend.await(() -> {
            walk(5);
            // A reading of 5 alone would give a small count, so a post of 120 shows the server
            // value was applied.
            return posted.contains(120);
        });
        // The last post must also be 120, so no later reading lowered it.
        assertEquals(Integer.valueOf(120), posted.get(posted.size() - 1));

        // A first reading above the restored count uses up the baseline too: a later small count (the next day's) is
        // not raised to the server's 120.
        StepSettings.setTypeChanged(context, true);
        StepTracker.getInstance(context).startTracking();
        // The listener from before the restart is kept so the wait below can tell when the restart
        // has removed it.
        SensorEventListener started = sensors.getListeners().get(0);
        Backend.await(() -> !sensors.getListeners().contains(started));
        // 505 is above the restored 120, the case the comment above describes.
        walk(505);
        context.getSharedPreferences("stepcounter", Context.MODE_PRIVATE).edit().clear().commit();
        posted.clear();
        // After the prefs are cleared again, 3 is the small next-day reading; a post of 120 here
        // would mean the baseline was used a second time.
        walk(3);
        // Unregistering before the assert takes this instance off the default bus.
        EventBus.getDefault().unregister(this);
        assertFalse(posted.contains(120));
    }
}
