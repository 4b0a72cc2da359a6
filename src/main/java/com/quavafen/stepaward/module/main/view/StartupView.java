/*
 * Shows a full-screen coloured cover with the app name. It reports onPageVisible once, when it has
 * been hidden and the owning lifecycle is resumed, whichever of the two happens last. It must be
 * registered as an observer of that lifecycle, or resumed never becomes true.
 */
package com.quavafen.stepaward.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.stepaward.R;

/**
 * 启动遮罩：盖住主页直到启动流程结束；隐藏后、页面在前台时回调 onPageVisible
 */
public class StartupView extends FrameLayout implements LifecycleObserver {

    private StartupCallback callback;
    private boolean hidden;
    private boolean resumed;
    private boolean notified;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getColor with a theme argument needs API level 23 or higher.
        setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        // Being clickable makes the cover consume touches, so views underneath cannot be tapped
        // while it shows.
        setClickable(true);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextColor(Color.WHITE);
        name.setTextSize(32);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnFinishLaunchCallback(StartupCallback callback) {
        this.callback = callback;
    }

    public void hide() {
        hidden = true;
        setVisibility(GONE);
        notifyVisible();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        resumed = true;
        notifyVisible();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        resumed = false;
    }

    private void notifyVisible() {
        // notified makes this fire only once. If hide() comes before resume, the call waits for
        // the next ON_RESUME; later resumes do nothing. A callback set after both events have
        // already happened is not called until another hide() or ON_RESUME.
        if (hidden && resumed && !notified && callback != null) {
            notified = true;
            callback.onPageVisible();
        }
    }
}
