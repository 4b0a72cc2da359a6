/*
 * Immutable event with one integer status set in the constructor.
 */
package com.quavafen.stepaward.business.event;

/**
 * 主页状态，1 为主页已可见
 */
public class MainStatusEvent {

    private final int status;

    public MainStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
