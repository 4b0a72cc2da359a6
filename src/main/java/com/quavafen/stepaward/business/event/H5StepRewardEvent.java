/*
 * Mutable event filled through setters: a type string and a JSON parameter object, both null until
 * set.
 */
package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

/**
 * 网页要求弹出新用户步数奖励
 */
public class H5StepRewardEvent {

    private String type;
    private JSONObject param;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }
}
