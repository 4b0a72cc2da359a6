/*
 * Callback contract for charge-related UI, covering visibility changes, charging progress as a
 * percent, configuration loads and updates, and a reset.
 */
package com.quavafen.stepaward.module.charge.callback;

import com.youbale.chargelibrary.bean.ChargeConfig;

public interface ChargeStateListener {
    void onStateChanged(boolean show);

    void onProgressChanged(boolean toMaxAndDischarging, boolean isCharging, float percent);

    void onConfigChanged(ChargeConfig config);

    void onConfigLoaded(ChargeConfig config);

    void onReset();
}
