/*
 * Presses three settings rows and checks the page each one starts. Feedback opens
 * CommonWebViewActivity titled with the feedback string, and about opens AboutusActivity showing
 * "版本 1.0". Debug info opens SettingInfoActivity, whose text starts with the backend's API url.
 * Each started intent is then used to build that page so its content can be checked.
 */
package com.quavafen.stepaward.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.business.web.CommonWebViewActivity;
import com.quavafen.stepaward.module.debug.SettingInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {

    /** One test: ARouter keeps the first test's Application, so later tests in this JVM would not see its starts. */
    @Test
    public void eachRowOpensItsPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent feedback = press(settings, R.id.activity_setting_feedback, CommonWebViewActivity.class);
        assertEquals(settings.getString(R.string.setting_feedback), feedback.getStringExtra("title"));

        // The about page is built from the intent the row started, so it gets the same extras the
        // app passes.
        Activity about = Robolectric.buildActivity(AboutusActivity.class, press(settings, R.id.activity_setting_about_us, AboutusActivity.class)).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Activity info = Robolectric.buildActivity(SettingInfoActivity.class, press(settings, R.id.activity_setting_debug_info, SettingInfoActivity.class)).setup().get();
        String text = ((TextView) info.findViewById(R.id.tv_setting_info)).getText().toString();
        // The text is passed as the failure message so a mismatch shows what the page printed.
        assertTrue(text, text.startsWith("API: " + TestStepGiftApplication.backend().url() + "\n"));
    }

    /** Presses a row and returns the start of the page it opens. */
    private static Intent press(SettingActivity settings, int row, Class<? extends Activity> page) {
        settings.findViewById(row).performClick();
        // Idling runs any navigation the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Only the target class is compared, so extras do not affect this check.
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started;
    }
}
