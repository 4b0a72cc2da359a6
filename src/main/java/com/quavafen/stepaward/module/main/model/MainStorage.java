/*
 * Keeps a few main-page flags and the cached tab list in the main_storage preferences file. Each
 * setter writes with apply(), so later reads see the value at once while the disk write finishes
 * in the background. The award flag has a setter but no getter here.
 */
package com.quavafen.stepaward.module.main.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 主页的本地状态
 */
public class MainStorage {

    private static final String PREFS = "main_storage";
    private static final String KEY_SHOW_MONEY_FLOAT = "show_money_float";
    private static final String KEY_USER_STATE_CHECKED = "user_state_checked";
    private static final String KEY_CALENDAR_REMIND = "calendar_remind";
    private static final String KEY_TABS = "main_tabs";
    private static final String KEY_AWARD_FINISHED = "award_finished";

    private final SharedPreferences prefs;

    public MainStorage(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isShowMoneyFloat() {
        // Defaults to true, so the money float shows until it is turned off. The calendar reminder
        // flag also defaults to true, while the user-state check starts out false.
        return prefs.getBoolean(KEY_SHOW_MONEY_FLOAT, true);
    }

    public void setShowMoneyFloat(boolean show) {
        prefs.edit().putBoolean(KEY_SHOW_MONEY_FLOAT, show).apply();
    }

    public boolean isUserStateChecked() {
        return prefs.getBoolean(KEY_USER_STATE_CHECKED, false);
    }

    public void setUserStateChecked(boolean checked) {
        prefs.edit().putBoolean(KEY_USER_STATE_CHECKED, checked).apply();
    }

    public boolean isCalendarRemindEnabled() {
        return prefs.getBoolean(KEY_CALENDAR_REMIND, true);
    }

    public void setCalendarRemindEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_CALENDAR_REMIND, enabled).apply();
    }

    public String getTabsCache() {
        // An empty string means nothing has been cached yet. The text comes back exactly as it was
        // given to saveTabsCache, and callers parse it themselves.
        return prefs.getString(KEY_TABS, "");
    }

    public void saveTabsCache(String tabs) {
        prefs.edit().putString(KEY_TABS, tabs).apply();
    }

    public void setAwardFinished(boolean finished) {
        prefs.edit().putBoolean(KEY_AWARD_FINISHED, finished).apply();
    }
}
