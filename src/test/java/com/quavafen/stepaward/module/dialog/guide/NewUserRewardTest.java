/*
 * Drives the new-user reward guide end to end against the backend from TestStepGiftApplication.
 * The start dialog gets the reward amount as an extra. The test waits for the backend to log an
 * ad_fill event for placement 271, then clicks the button, which opens the tip activity and, two
 * seconds later, the video dialog. After the video is closed, the start dialog finishes and starts
 * the show activity with the same reward extra. That intent is replayed to build the claim
 * activity, whose button must raise the device user's coins by the backend's watchAdCoin value.
 */
package com.quavafen.stepaward.module.dialog.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.module.dialog.guide.show.GuideShowRewardDialogActivity;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;
import com.quavafen.stepaward.module.dialog.guide.tip.GuideTipRewardDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewUserRewardTest {

    @Test
    public void theRewardVideoLeadsToTheClaimThatPaysAndEndsTheGuide() throws Exception {
        BackendServer server = TestStepGiftApplication.backend();
        GuideRewardStartDialog start = Robolectric.buildActivity(GuideRewardStartDialog.class,
                new Intent().putExtra("reward", "8.8")).setup().get();
        // The click must come after the ad has filled, so the test polls the backend's event log
        // for ad_fill with placement 271 in its properties.
        Backend.await(() -> server.events().stream().anyMatch(e -> "ad_fill".equals(e.getString("event"))
                && "271".equals(e.getJSONObject("properties").getString("ad_placement"))));

        // Step 1: with the reward video loaded, the button shows the tip, then the video two seconds later.
        start.findViewById(R.id.bottom_btn).performClick();
        assertEquals(GuideTipRewardDialog.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Moving the looper clock forward two seconds fires the delayed start of the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog video = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        video.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // The show activity's launch is read from the application's started activities, not from
        // the start dialog's shadow.
        Intent show = shadowOf(start.getApplication()).getNextStartedActivity();
        assertEquals("8.8", show.getStringExtra("reward"));

        // Step 2: the claim pays the watched-ad coins and closes the guide.
        BackendServer.User user = server.user(DeviceIdUtils.getDeviceId(start));
        // Coins are read just before the claim, so the final check measures only what the claim
        // pays.
        int before = user.coin;
        GuideShowRewardDialogActivity claim = Robolectric.buildActivity(GuideShowRewardDialogActivity.class, show).setup().get();
        claim.findViewById(R.id.tv_guide_reward_read_now_btn).performClick();
        // The test treats the claim activity finishing as the sign that the claim has returned,
        // and only then compares coins.
        Backend.await(claim::isFinishing);
        assertEquals(before + server.data().getIntValue("watchAdCoin"), user.coin);
    }
}
