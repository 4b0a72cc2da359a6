/*
 * Process-wide on/off flag, on by default, held in a volatile static so that writes are visible
 * across threads.
 */
package com.quavafen.stepaward.module.dialog;

public class DialogSwitch {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DialogSwitch.enabled = enabled;
    }
}
