/*
 * Callback contract through which StepSyncer hands StepTracker either the server's step count or
 * the news that it could not be fetched.
 */
package com.quavafen.stepaward.module.step.listener;

public interface StepListener {
    void onStepsReceived(int totalSteps);
    void onStepsUnavailable();
}
