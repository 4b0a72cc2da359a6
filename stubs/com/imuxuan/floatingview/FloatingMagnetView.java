// Working replacement for the float view library (com.imuxuan.floatingview), which no registry serves.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A float that follows the finger and reports a tap. */
public class FloatingMagnetView extends FrameLayout {
    private float downX;
    private float downY;
    private boolean dragged;
    d listener;

    public FloatingMagnetView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragged |= Math.abs(x - getTranslationX()) > slop || Math.abs(y - getTranslationY()) > slop;
                if (dragged) {
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            // Unlike the library's magnet view, which slides the float to the nearest screen side
            // on release, this stub leaves it where it was dropped.
            case MotionEvent.ACTION_UP:
                if (!dragged && listener != null) {
                    listener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
