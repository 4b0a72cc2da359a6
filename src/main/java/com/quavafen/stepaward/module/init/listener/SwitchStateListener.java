/*
 * Callback that receives a single boolean whenever a switch's enabled state changes.
 */
package com.quavafen.stepaward.module.init.listener;

public interface SwitchStateListener {
    void onSwitchChanged(boolean isEnable);
}
