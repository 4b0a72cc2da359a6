/*
 * Immutable event with a type code and an untyped payload; the one-argument constructor leaves
 * data null, and receivers must cast it.
 */
package com.quavafen.stepaward.business.event;

/**
 * 提现引导：1 显示（data 为提现配置），2 隐藏
 */
public class WithdrawEvent {

    private final int type;
    private final Object data;

    public WithdrawEvent(int type) {
        this(type, null);
    }

    public WithdrawEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
