// Working replacement for the float view library (com.imuxuan.floatingview), which no registry serves.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The float manager: one float with an icon, shown over the attached activity's content. */
public class b {
    private static final b INSTANCE = new b();

    private FloatingMagnetView view;
    private ImageView icon;
    private FrameLayout container;

    public static b a() {
        return INSTANCE;
    }

    /** Adds the float to the attached activity. */
    public b c() {
        if (view == null && container != null) {
            view = new FloatingMagnetView(container.getContext());
            icon = new ImageView(container.getContext());
            view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(view);
        }
        return this;
    }

    /** Removes the float. */
    public b b() {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.listener != null) {
                view.listener.a(view);
            }
        }
        view = null;
        icon = null;
        return this;
    }

    /** Shows the float over this activity. */
    public b a(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        if (view != null && view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        return this;
    }

    /** Takes the float off this activity. */
    public b b(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (view != null && view.getParent() == content) {
            content.removeView(view);
        }
        if (container == content) {
            container = null;
        }
        return this;
    }

    public FloatingMagnetView d() {
        return view;
    }

    public ImageView e() {
        return icon;
    }

    public b a(ViewGroup.LayoutParams params) {
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public b a(d listener) {
        if (view != null) {
            view.listener = listener;
        }
        return this;
    }
}
