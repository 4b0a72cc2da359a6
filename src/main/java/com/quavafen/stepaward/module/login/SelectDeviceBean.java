/*
 * Plain holder pairing a device id with its display name; both fields start null until the setters
 * are called.
 */
package com.quavafen.stepaward.module.login;

/**
 * 登录时选择的设备
 */
public class SelectDeviceBean {

    private String deviceId;
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
