/*
 * Sends install-reward guide events to the statistics service. Each method puts its arguments into
 * a property map and reports them with the SDK's global context.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.utils;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.statistics.AdStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 安装奖励引导的统计
 */
public class GuideTracker {

    /** state：展开、点击、关闭 */
    public static void trackFloatView(String state) {
        Map<String, Object> properties = new HashMap<>();
        // The state values the doc names are expanded, clicked and closed.
        properties.put("float_state", state);
        AdStatistics.getInstance(AdConfigManager.getContext()).track("install_reward_float", properties);
    }

    public static void trackInstall(String appName, String state) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("app_name", appName);
        properties.put("install_state", state);
        AdStatistics.getInstance(AdConfigManager.getContext()).track("install_reward_app", properties);
    }
}
