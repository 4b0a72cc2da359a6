/*
 * Checks the day-three red packet. The backend user is given three sign-ins before the activity
 * opens, so the third cell of the first grid line offers a packet. Clicking its coin opens a
 * RedPacketDialog, and clicking the animation claims it; the backend must pay exactly 200 coins.
 * Continuing closes the packet, and after the grid reloads that cell's coin has no click listener.
 * A second claim made directly through SignInPresenter.claimRedPacket must fail once, leave the
 * coins unchanged and leave the normal sign button shown.
 */
package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.net.ResponseCallback;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void theDayThreeRedPacketIsClaimedOnceAfterItsRewardAd() throws Exception {
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        // Set before the activity is built, so the first sign info load already sees three
        // sign-ins.
        user.signCount = 3;
        int before = user.coin;
        SignInDialogActivity activity = Robolectric.buildActivity(SignInDialogActivity.class,
                new Intent().putExtra("enter", "test")).setup().get();
        ViewGroup firstLine = activity.findViewById(R.id.ll_first_line);
        // Three children means the first grid line has been filled from the backend's answer.
        Backend.await(() -> firstLine.getChildCount() == 3);
        // Index 2 is the third day's cell.
        View dayThree = firstLine.getChildAt(2).findViewById(R.id.iv_coin);

        dayThree.performClick();
        RedPacketDialog packet = (RedPacketDialog) ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.lottie_view).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof RedpacketResultDialog);
        // Day three's packet pays exactly 200 coins over the baseline.
        assertEquals(before + 200, user.coin);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(packet.isShowing());
        // The claim reloads the grid: day 3 now shows a coin that no longer opens a packet.
        Backend.await(() -> !firstLine.getChildAt(2).findViewById(R.id.iv_coin).hasOnClickListeners());

        List<String> failures = new ArrayList<>();
        // Only onFail records anything, so one entry in failures means a single refused callback.
        new SignInPresenter(activity).claimRedPacket(1, new ResponseCallback<RedPacketRewardBean>() {
            @Override
            public void onSuccess(RedPacketRewardBean result) {
            }

            @Override
            public void onFail(String msg) {
                failures.add(msg);
            }
        });
        Backend.await(() -> failures.size() == 1);
        // The refused second claim adds no coins.
        assertEquals(before + 200, user.coin);
        assertTrue(activity.findViewById(R.id.tv_normal_sign).isShown());
    }
}
