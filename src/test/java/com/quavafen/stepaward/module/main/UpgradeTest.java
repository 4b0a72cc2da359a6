/*
 * Checks how the upgrade answer affects launch. With the backend's default upgrade data, the
 * start-up view goes GONE. With flag set, forceUpdate 1 and version "2.0", an "upgrade" fragment
 * shows that version and the start-up view stays visible.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.youbale.upgradeapp.ForceUpgradeAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void aForcedUpgradeShowsItsDialogAndNoUpgradeFinishesTheLaunch() throws Exception {
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        View startup = plain.findViewById(R.id.activity_main_startupview);
        // The start-up view going GONE marks a launch that met no upgrade.
        Backend.await(() -> startup.getVisibility() == View.GONE);

        JSONObject upgrade = TestStepGiftApplication.backend().data().getJSONObject("upgrade");
        // These values are set before the second activity is built so its upgrade request gets the
        // forced answer.
        upgrade.put("flag", true);
        upgrade.put("forceUpdate", 1);
        upgrade.put("version", "2.0");
        MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> forced.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        ForceUpgradeAppDialog dialog = (ForceUpgradeAppDialog) forced.getSupportFragmentManager().findFragmentByTag("upgrade");
        assertEquals("2.0", dialog.version);
        // The start-up view is still visible, so the forced upgrade holds the launch at this
        // point.
        assertEquals(View.VISIBLE, forced.findViewById(R.id.activity_main_startupview).getVisibility());
    }
}
