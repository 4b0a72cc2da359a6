/*
 * Holds one float-window A/B assignment, a group string and a times count, and turns it into or
 * reads it back from the short text form group_times that the manager keeps in preferences.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 实体
 */
@Keep
public class FloatWindowABBean {
    /** 组别 */
    private String group;
    /** 次数 */
    private int times = -1;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The name says JSON but the output is plain text: group b with times 3 gives b_3, which is
     * the form parse reads back.
     */
    public String toJsonString() {
        return group + "_" + times;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + " group : " + group + " times : " + times;
    }

    public static FloatWindowABBean parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        String[] strings = jsonStr.split("_");
        // Exactly two parts are needed, so an input that splits into three parts, such as a_b_3,
        // gives null.
        if (strings.length != 2) {
            return null;
        }
        FloatWindowABBean bean = new FloatWindowABBean();
        bean.setGroup(strings[0]);
        int times;
        try {
            times = Integer.parseInt(strings[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A count that is not a number, such as b_x, keeps the group and falls back to -1, the
            // same value the field starts with.
            times = -1;
        }
        bean.setTimes(times);
        return bean;
    }
}
