/*
 * Immutable event holding the agreement dialog's integer result, set once in the constructor.
 */
package com.quavafen.stepaward.business.event;

/**
 * 用户协议弹窗的结果，1 为同意
 */
public class DialogAgreeEvent {

    private final int result;

    public DialogAgreeEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
