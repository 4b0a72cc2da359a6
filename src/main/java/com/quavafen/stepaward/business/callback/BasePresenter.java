/*
 * Base for presenters that keep a view and the application context and receive the Lifecycle
 * callbacks. EventBus registration in the constructor and removal in destroy both depend on
 * isEventBusEnabled, so an override must return the same value throughout.
 */
package com.quavafen.stepaward.business.callback;

import android.content.Context;

import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.quavafen.stepaward.business.activity.ActivityStateListener;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter<T extends ActivityStateListener> implements Lifecycle {

    protected boolean destroyed;
    protected Context context;
    protected T view;

    public BasePresenter(Context context, T view) {
        WeakReference<T> weakView = new WeakReference<T>(view);
        this.view = weakView.get();
        this.context = context.getApplicationContext();
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void runInBackground(Runnable runnable) {
        HandlerUtils.runInBackground(runnable);
    }

    public void destroy() {
        destroyed = true;
        view = null;
        context = null;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Called last, after view and context are null, so onDestroy cannot reach them.
        onDestroy();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
