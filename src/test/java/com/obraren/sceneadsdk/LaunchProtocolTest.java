/*
 * Checks how AdConfigManager.launch turns a JSON protocol string into a started activity. A
 * "webview" type opens SceneWebActivity with the page address, while an unknown type or text that
 * is not JSON starts nothing.
 */
package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.web.SceneWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchProtocolTest {

    @Test
    public void webviewProtocolOpensTheSdkWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The htmlUrl inside "param" must come through unchanged as the KEY_URL extra.
        AdConfigManager.launch(activity, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"http://page/\",\"title\":\"t\"}}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://page/", intent.getStringExtra(SceneWebActivity.KEY_URL));
    }

    @Test
    public void unknownProtocolOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.launch(activity, "{\"type\":\"nothing\"}");
        AdConfigManager.launch(activity, "not json");
        // Checked once after both calls, so null here means neither of them queued an activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
