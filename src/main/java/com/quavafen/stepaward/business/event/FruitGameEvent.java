/*
 * Immutable event with a single integer state fixed at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * 水果游戏页面的状态，1 为页面已加载
 */
public class FruitGameEvent {

    private final int state;

    public FruitGameEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
