/*
 * Event carrying one auto-start permission result flag, false until set.
 */
package com.quavafen.stepaward.module.autopermission.event;

/**
 * 自启动权限的结果
 */
public class AutoPermissionResultEvent {

    private boolean granted;

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
