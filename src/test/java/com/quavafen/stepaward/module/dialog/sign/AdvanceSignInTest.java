/*
 * Checks the advanced sign-in path. Once the sign-in activity shows its normal sign button,
 * clicking the advanced button opens an AdvanceRedPacketDialog. After two idle seconds the reward
 * ad runs and a RedpacketResultDialog appears. Its reward text must equal the coins the backend
 * added to this device's user, and its continue button must finish the sign-in activity.
 */
package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdvanceSignInTest {

    @Test
    public void advancedSignInPaysAfterTheRewardAdAndClosesTheDialog() throws Exception {
        SignInDialogActivity activity = Robolectric.buildActivity(SignInDialogActivity.class,
                new Intent().putExtra("enter", "test")).setup().get();
        // The normal sign button becoming shown is taken as the sign that sign-in data has
        // arrived.
        Backend.await(() -> activity.findViewById(R.id.tv_normal_sign).isShown());
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(activity));
        // The baseline is taken before the click, so the difference is exactly the advanced
        // reward.
        int before = user.coin;

        activity.findViewById(R.id.tv_advance_sign_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdvanceRedPacketDialog);
        // Untouched, the red packet opens itself after two seconds; the reward ad (651) then signs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof RedpacketResultDialog);
        RedpacketResultDialog result = (RedpacketResultDialog) ShadowDialog.getLatestDialog();
        // For example, 100 coins before and 160 after means the result dialog must show "60".
        assertEquals(String.valueOf(user.coin - before), ((TextView) result.findViewById(R.id.reward_tv)).getText().toString());
        assertTrue(user.coin > before);

        result.findViewById(R.id.continue_btn).performClick();
        // The continue click's effect on the activity is posted, so the looper is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
