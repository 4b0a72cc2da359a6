// Working replacement for the refresh layout (com.scwang.smartrefresh.layout, 1.x names), which no registry serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

/** Pulling down from the top of its content starts a refresh, which lasts until it is finished. */
public class SmartRefreshLayout extends FrameLayout implements j {
    private boolean loadMoreEnabled = true;
    private e listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables loading more at the bottom. */
    public SmartRefreshLayout b(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** Sets the refresh and load-more listener. */
    public SmartRefreshLayout a(e listener) {
        this.listener = listener;
        return this;
    }

    /** Finishes the refresh. */
    public SmartRefreshLayout u(boolean success) {
        refreshing = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            refreshing = true;
            if (listener != null) {
                listener.b(this);
            }
        }
        return true;
    }
}
