/*
 * Reports charging state and battery percent to ChargingState. start registers a battery receiver
 * and reports the current state at once. It also installs an init listener so a fresh reading is
 * reported whenever ChargingState asks for one. stop unregisters the receiver. A started flag
 * makes repeated start or stop calls harmless.
 */
package com.quavafen.stepaward.module.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.quavafen.stepaward.business.presenter.ChargingState;

/**
 * 充电状态：电量或充电器变化时通知网页；网页准备好时先报一次当前状态
 */
public class ChargeHelper {

    /**
     * Battery changes arrive as a sticky broadcast, so registering returns the latest state.
     */
    private static final IntentFilter BATTERY_CHANGED = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    private final Context context;
    /**
     * Reports every battery change while the helper is registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            report(intent);
        }
    };
    /**
     * Guards against registering twice and against unregistering when not registered.
     */
    private boolean started;

    public ChargeHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // Installed before the first report so ChargingState can ask for a fresh reading later.
        ChargingState.setInitListener(this::reportNow);
        // The sticky intent returned by registerReceiver gives an immediate report without waiting
        // for a change.
        report(context.registerReceiver(receiver, BATTERY_CHANGED));
    }

    /** 读取当前电量状态并报告 */
    private void reportNow() {
        // Registering a null receiver only reads the sticky intent and adds no listener.
        report(context.registerReceiver(null, BATTERY_CHANGED));
    }

    public void stop() {
        if (started) {
            started = false;
            // The flag is cleared first, so a second stop skips unregistering.
            context.unregisterReceiver(receiver);
        }
    }

    /** battery 为空（没有粘性广播）时不报告 */
    private void report(Intent battery) {
        if (battery == null) {
            return;
        }
        // plugged is 0 when running on battery, and any other value counts as charging.
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Percent equals level*100/scale in integer math; for example, level 45 with scale 50
        // gives 90. A scale of 0 or less reports the raw level.
        ChargingState.notifyCharging(plugged != 0, scale > 0 ? level * 100 / scale : level);
    }
}
