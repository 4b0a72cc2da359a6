/*
 * Checks the debug environment switcher. It clicks the first radio option, the second web option
 * and the switch button in that order, draining the main looper after each click. The chosen host
 * must then be stored in HostConfigStore, and the normal server URL must read back the same host.
 * The tool API URL keeps a different host and appends the given path.
 */
package com.quavafen.stepaward.module.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.environment.HostConfigStore;
import com.quavafen.stepaward.business.net.RequestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchEnvironmentTest {

    @Test
    public void theChosenHostIsSavedWhereTheAppReadsIt() {
        SwitchEnvironmentActivity activity = Robolectric.buildActivity(SwitchEnvironmentActivity.class).setup().get();
        // The order matters: both radio choices are made before the switch button commits them.
        for (int id : new int[]{R.id.rb1, R.id.web_rb_2, R.id.switch_btn}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://staging.api-host.example/", HostConfigStore.getHost());
        assertEquals("http://staging.api-host.example/", RequestHelper.getServerUrl(false));
        // The tool API URL is built on its own host, not the chosen one, with "x" appended as the
        // path.
        assertEquals("https://prod.api-host.example/x", RequestHelper.getToolApiUrl("x"));
    }
}
