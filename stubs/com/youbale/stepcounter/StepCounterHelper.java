// Working replacement for the step counter library (com.youbale.stepcounter), which no registry serves: counts the step sensor.
package com.youbale.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class StepCounterHelper {
    private static SensorManager sensorManager;
    private static SensorEventListener sensorListener;

    /**
     * Listens to the step counter sensor: each reading adds the steps since the last one to today's count, which
     * is posted on the event bus and handed to the listener. A new start replaces the previous listener.
     */
    public static void startStepCount(Context context, OnStepCounterListener listener) {
        Context appContext = context.getApplicationContext();
        SensorManager manager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorListener = null;
        }
        listener.onInit(sensor != null);
        if (sensor == null) {
            return;
        }
        sensorManager = manager;
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                int value = (int) event.values[0];
                StepUtils utils = new StepUtils(appContext);
                int total = utils.getTotalStepNum();
                int last = utils.getLastSensorValue();
                // A reading below the last one means the phone restarted and its counter began again.
                total += last < 0 ? 0 : value >= last ? value - last : value;
                utils.save(total, value);
                StepEvent stepEvent = new StepEvent(total, System.currentTimeMillis());
                EventBus.getDefault().post(stepEvent);
                listener.onStepChange(stepEvent);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        manager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /** Sets today's count, keeping the last sensor reading. */
    public static void saveStepNum(int steps, Context context) {
        StepUtils utils = new StepUtils(context);
        utils.save(steps, utils.getLastSensorValue());
    }

    /** True in the first hour of the day, when yesterday's count may still be stored. */
    public static boolean isMidnight() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0;
    }

    public interface OnStepCounterListener {
        void onInit(boolean isSupportStepCount);

        void onStepChange(StepEvent event);
    }
}
