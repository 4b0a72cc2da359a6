/*
 * Checks the sign award dialog. A real sign-in through SignInPresenter supplies the reward, which
 * is put into the config JSON extra with signDay 1 and showDouble true. The dialog title must show
 * that reward. Once the double button is shown and clicked, the title shows twice the reward while
 * the backend adds one more reward. Built without any config extra, the dialog must show 0.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obraren.sceneadsdk.net.ResponseCallback;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInPresenter;
import com.quavafen.stepaward.module.dialog.sign.SignInResultBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignAwardDoubleTest {

    @Test
    public void theRewardAdDoublesTheSignAward() throws Exception {
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        List<SignInResultBean> signed = new ArrayList<>();
        new SignInPresenter(RuntimeEnvironment.getApplication()).signIn(2, new ResponseCallback<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean result) {
                signed.add(result);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // onFail ignores errors, so a failed sign-in shows up as this wait never completing.
        Backend.await(() -> signed.size() == 1);
        int reward = signed.get(0).getSignInAwardCoin();
        // The baseline is taken after the sign-in, so only the double's payout is measured.
        int before = user.coin;
        // For example, a reward of 30 gives {"signDay":1,"reward":30,"showDouble":true}.
        String config = "{\"signDay\":1,\"reward\":" + reward + ",\"showDouble\":true}";
        SignAwardDialogActivity activity = Robolectric.buildActivity(SignAwardDialogActivity.class,
                new Intent().putExtra("config", config)).setup().get();
        TextView title = activity.findViewById(R.id.tv_sign_award_dialog_title);
        assertEquals(String.valueOf(reward), title.getText().toString());

        // The double button shows once the reward ad (15) has loaded; its reward doubles the award.
        Backend.await(() -> activity.findViewById(R.id.rl_sign_award_double_btn).isShown());
        activity.findViewById(R.id.rl_sign_award_double_btn).performClick();
        Backend.await(() -> String.valueOf(2 * reward).equals(title.getText().toString()));
        // The title doubles to 2 × reward, but the coins rise by only one reward, because the
        // first reward was paid before the baseline.
        assertEquals(before + reward, user.coin);

        // Opened without a config, the dialog shows an empty award instead of failing.
        SignAwardDialogActivity empty = Robolectric.buildActivity(SignAwardDialogActivity.class).setup().get();
        assertEquals("0", ((TextView) empty.findViewById(R.id.tv_sign_award_dialog_title)).getText().toString());
    }
}
