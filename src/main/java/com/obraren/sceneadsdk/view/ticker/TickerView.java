/*
 * Text view that animates integer changes: setText(String) counts from the number currently shown
 * to the new one over 600 ms, writing each step through the parent setText.
 */
package com.obraren.sceneadsdk.view.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字变化时逐渐滚动到新值的文本
 */
public class TickerView extends AppCompatTextView {

    private static final long DURATION = 600;

    private ValueAnimator animator;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 新旧文本都是整数时滚动过去，否则直接显示 */
    public void setText(String text) {
        if (animator != null) {
            // Cancelling first means the start value is whatever number the last animation had
            // reached, so midway through 10 to 20 it may restart from 14.
            animator.cancel();
        }
        Integer from = parse(String.valueOf(getText()));
        Integer to = parse(text);
        // A non-integer on either side or an unchanged value skips the animation: "abc" to "5" or
        // "7" to "7" is set at once.
        if (from == null || to == null || from.equals(to)) {
            super.setText(text);
            return;
        }
        animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        animator.addUpdateListener(a -> super.setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    private static Integer parse(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
