/*
 * Fills a horizontal row with one equal-width text entry per JSONObject in the list, and each
 * entry opens its launch string through AdConfigManager.launch when tapped.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.core.AdConfigManager;

import java.util.List;

/**
 * 我的页的活动入口：每个入口为 {title, launch}，点击按启动协议打开
 */
public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<Object> entrances) {
        // The row is cleared first so repeated calls replace it. entrances must not be null, and
        // items that are not JSONObject are skipped.
        removeAllViews();
        for (Object item : entrances) {
            if (!(item instanceof JSONObject)) {
                continue;
            }
            JSONObject entrance = (JSONObject) item;
            TextView view = new TextView(getContext());
            view.setText(entrance.getString("title"));
            view.setPadding(16, 16, 16, 16);
            view.setOnClickListener(v -> AdConfigManager.launch(getContext(), entrance.getString("launch")));
            // Width 0 with weight 1 splits the row evenly: three entries get a third each.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
