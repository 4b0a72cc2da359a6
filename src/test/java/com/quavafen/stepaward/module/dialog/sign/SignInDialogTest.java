/*
 * Covers the normal sign-in dialog in three parts against the backend. Clicking the normal sign
 * button, once visible, finishes the activity and starts SignInResultDialogActivity with a
 * rewardCoin extra equal to the coins the backend added. That intent is replayed to build the
 * result page. Its double button becomes usable once the ad loads, and clicking it makes the page
 * show twice the reward while the coins rise by a second reward. A second sign-in activity then
 * receives the same waiting SignInBean twice through showSignInResult. Each time the sign button
 * is hidden and shown again when the one-second wait ends.
 */
package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    @Test
    public void normalSignInOpensTheResultWhoseRewardAdDoublesIt() throws Exception {
        SignInDialogActivity activity = Robolectric.buildActivity(SignInDialogActivity.class,
                new Intent().putExtra("enter", "test")).setup().get();
        View normalSign = activity.findViewById(R.id.tv_normal_sign);
        Backend.await(() -> normalSign.getVisibility() == View.VISIBLE);
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(activity));
        int before = user.coin;

        normalSign.performClick();
        Backend.await(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInResultDialogActivity.class.getName(), result.getComponent().getClassName());
        // The -1 default keeps a missing extra from matching an unchanged coin count.
        assertEquals(before + result.getIntExtra("rewardCoin", -1), user.coin);
        int reward = result.getIntExtra("rewardCoin", 0);
        assertTrue(reward > 0);

        // The result page's reward ad (652) doubles the reward.
        SignInResultDialogActivity page = Robolectric.buildActivity(SignInResultDialogActivity.class, result).setup().get();
        View doubleButton = page.findViewById(R.id.tv_double_btn);
        // The double button's container, not the button itself, turns visible when the ad is
        // ready.
        Backend.await(() -> page.findViewById(R.id.rl_sign_award_double_btn).getVisibility() == View.VISIBLE);
        doubleButton.performClick();
        TextView rewardCoin = page.findViewById(R.id.tv_reward_coin);
        Backend.await(() -> String.valueOf(2 * reward).equals(rewardCoin.getText().toString()));
        // For example, a reward of 30 on 100 coins gives 130 after the sign-in and 160 after the
        // double, so the backend has added the reward a second time.
        assertEquals(before + 2 * reward, user.coin);

        // A new wait after a finished countdown counts down again (one test: ARouter keeps the first test's Application).
        SignInDialogActivity waiting = Robolectric.buildActivity(SignInDialogActivity.class,
                new Intent().putExtra("enter", "test")).setup().get();
        ViewGroup firstLine = waiting.findViewById(R.id.ll_first_line);
        // Waiting for the grid ensures the backend's own sign info has been applied before the
        // test's bean replaces it.
        Backend.await(() -> firstLine.getChildCount() == 3);
        View waitingSign = waiting.findViewById(R.id.tv_normal_sign);
        SignInBean wait = new SignInBean();
        // One second until the next sign, so the button hides and then reappears when the
        // countdown ends.
        wait.setNextSignTimeMillis(1000);
        wait.setShowCommonSign(true);
        wait.setSignRemainCount(1);
        // The second round starts after the first countdown has finished, showing that a new wait
        // counts down again.
        for (int round = 0; round < 2; round++) {
            waiting.showSignInResult(wait);
            assertEquals(View.GONE, waitingSign.getVisibility());
            Backend.await(() -> waitingSign.getVisibility() == View.VISIBLE);
        }
    }
}
