/*
 * Event posted by AutoPermissionManager.checkPermission with the granted result, false until set.
 */
package com.quavafen.stepaward.module.autopermission.event;

/**
 * 检查自启动权限后的结果
 */
public class CheckAutoPermissionEvent {

    private boolean granted;

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
