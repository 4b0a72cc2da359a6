/*
 * Callback contract for four activity lifecycle moments: paused, resumed, started and stopped.
 */
package com.quavafen.stepaward.business.activity;

public interface ActivityStateListener {

    void onPaused();

    void onResumed();

    void onStarted();

    void onStopped();
}
