/*
 * Floating magnet view whose only child is an ImageView. Callers set the icon through getIconIv.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward.floatview;

import android.content.Context;
import android.widget.ImageView;

import com.imuxuan.floatingview.FloatingMagnetView;

/**
 * 安装奖励的悬浮图标
 */
public class GuideFloatView extends FloatingMagnetView {

    private final ImageView iconIv;

    public GuideFloatView(Context context) {
        super(context);
        iconIv = new ImageView(context);
        addView(iconIv);
    }

    public ImageView getIconIv() {
        return iconIv;
    }
}
