/*
 * Checks that when the backend's eyeProtectSwitch data has eyeProtect set to false, starting
 * MainActivity stores false under eye_protect_switch in the eyeprotection preferences, and
 * EyeProtectUtils.shouldShow then returns false.
 */
package com.quavafen.stepaward.module.eyeprotect;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectSwitchTest {

    @Test
    public void eyeProtectionTurnedOffOnTheFirstLoadSwitchesTheFilterOff() throws Exception {
        TestStepGiftApplication.backend().data().getJSONObject("eyeProtectSwitch").put("eyeProtect", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the key to exist, since it is written only after the backend answers.
        Backend.await(() -> activity.getSharedPreferences("eyeprotection", Context.MODE_PRIVATE).contains("eye_protect_switch"));
        // A default of true makes a missing value fail the check.
        assertFalse(activity.getSharedPreferences("eyeprotection", Context.MODE_PRIVATE).getBoolean("eye_protect_switch", true));
        assertFalse(EyeProtectUtils.shouldShow(activity));
    }
}
