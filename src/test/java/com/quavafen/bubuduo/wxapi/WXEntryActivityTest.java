/*
 * Checks that WXEntryActivity, on receiving a mini-program launch response, does three things: it
 * clears the static LaunchActivity.splashEnabled flag, finishes itself and starts LaunchActivity.
 * The app then comes back without its splash.
 */
package com.quavafen.bubuduo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aMiniProgramReturnReopensTheAppWithoutTheSplash() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A freshly built response with no fields set is enough to take this path.
        activity.onResp(new WXLaunchMiniProgram.Resp());
        assertFalse(LaunchActivity.splashEnabled);
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());
    }
}
