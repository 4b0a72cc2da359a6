/*
 * Checks that battery state reaches a registered web page only once charging reports are enabled.
 * A sticky ACTION_BATTERY_CHANGED broadcast (USB plugged, level 40 of scale 100) is sent before
 * ChargeHelper starts, so it can read the current state at once. The WebView is registered with
 * AdConfigManager, and ChargingState.setEnabled(true) comes after ChargeHelper starts. The page's
 * last evaluated script must be null before that call and must name AppCharging with level 40
 * after it.
 */
package com.quavafen.stepaward.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.webkit.WebView;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.quavafen.stepaward.business.presenter.ChargingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    @Test
    public void chargingIsReportedToThePageOnceItIsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Sticky, so a receiver registered later still receives the current battery state.
        activity.sendStickyBroadcast(battery);
        WebView page = new WebView(activity);
        AdConfigManager.registerWebPage(page);
        new ChargeHelper(activity).start();
        // While reports are not enabled, no script has been run on the page.
        assertEquals(null, shadowOf(page).getLastEvaluatedJavascript());

        // The page says it is ready.
        ChargingState.setEnabled(true);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The level appears with escaped quotes, so the JSON is embedded as a string literal
        // inside the script. The script itself is the failure message.
        assertTrue(script, script.contains("AppCharging") && script.contains("\\\"level\\\":40"));
    }
}
