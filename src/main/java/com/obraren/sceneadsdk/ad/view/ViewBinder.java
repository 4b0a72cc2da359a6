/*
 * Walks the view tree under a container depth-first and passes each clickable descendant, with its
 * direct parent, to a Binder. The top container is never passed as a clickable view itself. A
 * clickable ViewGroup is bound first and then searched.
 */
package com.obraren.sceneadsdk.ad.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * 给容器内所有可点击的子 View 绑定广告交互
 */
public class ViewBinder {

    public interface Binder {
        void bind(ViewGroup container, View clickableView);
    }

    public static void bindClickableViews(ViewGroup container, Binder binder) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.isClickable()) {
                binder.bind(container, child);
            }
            if (child instanceof ViewGroup) {
                bindClickableViews((ViewGroup) child, binder);
            }
        }
    }
}
