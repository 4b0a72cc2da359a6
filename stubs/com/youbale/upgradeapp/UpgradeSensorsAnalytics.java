// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp;

import org.json.JSONObject;

/** One upgrade event for the analytics: its name and values. */
public class UpgradeSensorsAnalytics {
    private final String eventName;
    private final JSONObject values;

    public UpgradeSensorsAnalytics(String eventName, JSONObject values) {
        this.eventName = eventName;
        this.values = values;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getValues() {
        return values;
    }
}
