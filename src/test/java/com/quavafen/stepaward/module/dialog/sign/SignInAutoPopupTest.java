/*
 * Checks when MainActivity starts the sign-in dialog by itself. popups drains every started
 * activity recorded on the application shadow and keeps only those aimed at SignInDialogActivity
 * in the popups field. It returns the running total, so each call counts launches across the whole
 * test. With checkWatchAd set in the backend's guideReward data, the first popup must come at once
 * with the expected enter extra. After the pager moves to index 2 and sign info is reloaded, no
 * new popup appears within three seconds; returning to index 0 starts the second.
 */
package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.module.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SignInAutoPopupTest {

    /**
     * Accumulates across calls, because getNextStartedActivity removes each intent it returns.
     */
    private final List<Intent> popups = new ArrayList<>();

    private int popups(ShadowApplication app) {
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            // Intents without a component are skipped before their class name is read.
            if (next.getComponent() != null && SignInDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                popups.add(next);
            }
        }
        return popups.size();
    }

    @Test
    public void theSignInDialogPopsUpOnASignTabAndWaitsElsewhere() throws Exception {
        // A user with nothing to watch first: the main page lets the sign-in dialog pop up at once.
        TestStepGiftApplication.backend().data().getJSONObject("guideReward").put("checkWatchAd", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(activity.getApplication());
        Backend.await(() -> popups(app) == 1);
        assertEquals("自动弹出", popups.get(0).getStringExtra("enter"));

        // On the mine tab a fresh sign-in state keeps the popup waiting; back on the step tab it shows.
        ViewPager pager = activity.findViewById(R.id.main_fragment_container);
        // false switches pages without smooth scrolling, so the change takes effect immediately.
        pager.setCurrentItem(2, false);
        // A fresh sign info load is what would trigger a popup; on this tab it must be held back.
        new SignInPresenter(activity).loadSignInfo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, popups(app));
        pager.setCurrentItem(0, false);
        // No looper drain is needed here: switching back to index 0 starts the held popup right
        // away.
        assertEquals(2, popups(app));
    }
}
