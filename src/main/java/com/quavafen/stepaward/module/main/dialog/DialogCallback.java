/*
 * Callback for the reward dialogs: onReward fires from the claim button, and onDismiss fires once
 * when the dialog closes.
 */
package com.quavafen.stepaward.module.main.dialog;

public interface DialogCallback {
    void onDismiss();
    void onReward();
}
