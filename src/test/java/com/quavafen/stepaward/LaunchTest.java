/*
 * Follows the launcher start. The launcher intent must resolve to LaunchActivity, which shows the
 * splash view and stays open with the app in the foreground. After two seconds of main-looper time
 * it finishes and starts MainActivity. Pausing and stopping it then marks the app as in the
 * background.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenLeavesForTheMainPage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        assertNotNull(controller.get().findViewById(R.id.launch_splash));
        // Read after setup has resumed the activity, so the app counts as in the foreground.
        assertFalse(StepGiftApplication.isAppInBackground());
        assertFalse(controller.get().isFinishing());

        // Advances the main looper's clock by two seconds, by which time the splash must have
        // ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Once this only activity is paused and stopped, isAppInBackground must report true.
        controller.pause().stop();
        assertTrue(StepGiftApplication.isAppInBackground());
    }
}
