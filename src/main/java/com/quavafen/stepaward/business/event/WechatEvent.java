/*
 * Immutable event carrying an integer type code fixed at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * 微信登录状态变化，4 为解绑
 */
public class WechatEvent {

    private final int type;

    public WechatEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
