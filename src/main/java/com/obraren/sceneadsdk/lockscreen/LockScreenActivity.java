/*
 * Shows a large centred clock over the lock screen.
 */
package com.obraren.sceneadsdk.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextClock;

/**
 * 锁屏页：在锁屏之上显示时间
 */
public class LockScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists from API level 27.
        setShowWhenLocked(true);
        TextClock clock = new TextClock(this);
        clock.setGravity(Gravity.CENTER);
        // TextClock.setTextSize(float) takes the value in scaled pixels.
        clock.setTextSize(48);
        setContentView(clock);
    }
}
