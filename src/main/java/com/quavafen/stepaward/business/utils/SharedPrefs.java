/*
 * Wraps one SharedPreferences file. Reads go straight to it, while puts collect in a single editor
 * that is created lazily and saved only when commit is called. Each getInstance call returns a new
 * wrapper, so pending edits belong to that one instance.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的读写，修改在 commit 后保存
 */
public class SharedPrefs {

    /**
     * File used by the one-argument getInstance.
     */
    private static final String DEFAULT_FILE = "step_award_prefs";

    private final SharedPreferences prefs;
    /**
     * Pending editor; null when there are no uncommitted puts.
     */
    private SharedPreferences.Editor editor;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getInstance(Context context) {
        return getInstance(context, DEFAULT_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Always creates a new wrapper, so two wrappers over the same file do not see each other's
     * pending puts.
     */
    public static SharedPrefs getInstance(Context context, String fileName, int mode) {
        return new SharedPrefs(context.getSharedPreferences(fileName, mode));
    }

    /**
     * Reuses one editor until commit, so many puts are saved together.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    /**
     * Reads from prefs and not from the editor, so a value put but not yet committed is not
     * returned here.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    /**
     * apply writes to memory at once and to disk in the background. The editor is then cleared so
     * later puts start a fresh batch, and commit with no pending puts does nothing.
     */
    public void commit() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
