/*
 * White, centered text view built in code that asks the user to download and open the app to get a
 * reward.
 */
package com.obraren.sceneadsdk.ad.reward_download.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 原生插屏上的下载领奖励提示
 */
public class FullRewardView extends TextView {

    public FullRewardView(Context context) {
        super(context);
        setText("下载并打开应用，领取奖励");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
