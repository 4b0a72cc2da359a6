// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp.utils;

import com.youbale.upgradeapp.UpgradeSensorsAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static final String EVENT_NAME = "app_upgrade";

    public static UpgradeSensorsAnalytics getGradeSensorsAnalytics(String upgradeState, String upgradeType, int appVersionCode) {
        JSONObject values = new JSONObject();
        try {
            values.put("upgrade_state", upgradeState);
            values.put("upgrade_type", upgradeType);
            values.put("app_version_code", appVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new UpgradeSensorsAnalytics(EVENT_NAME, values);
    }
}
