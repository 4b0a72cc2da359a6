/*
 * Holds the analytics user id string as a bean; it stays null until the setter is called.
 */
package com.quavafen.stepaward.business.net.bean;

/**
 * 神策的用户 id
 */
public class SensorsDistinctId {

    private String distinctId;

    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }
}
