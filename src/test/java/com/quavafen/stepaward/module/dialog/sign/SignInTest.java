/*
 * Checks SignInPresenter.signIn against the backend. A single callback records either the
 * SignInResultBean or the failure message in results, in call order. The first sign-in must
 * succeed, report the backend user's sign count and add its award coins. A second one the same day
 * must fail with the backend's message and add nothing.
 */
package com.quavafen.stepaward.module.dialog.sign;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.net.ResponseCallback;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInPaysTheDaysRewardOncePerDay() throws Exception {
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        int before = user.coin;
        // Typed as Object so that successes and failure messages share one ordered record.
        List<Object> results = new ArrayList<>();
        ResponseCallback<SignInResultBean> callback = new ResponseCallback<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean result) {
                results.add(result);
            }

            @Override
            public void onFail(String msg) {
                results.add(msg);
            }
        };
        SignInPresenter presenter = new SignInPresenter(RuntimeEnvironment.getApplication());

        presenter.signIn(2, callback);
        Backend.await(() -> results.size() == 1);
        SignInResultBean result = (SignInResultBean) results.get(0);
        int reward = result.getSignInAwardCoin();
        // The count in the response must match the count the backend stored after this sign-in.
        assertEquals(user.signCount, result.getSignCount());
        assertEquals(before + reward, user.coin);

        presenter.signIn(2, callback);
        Backend.await(() -> results.size() == 2);
        assertEquals("今天已经签到过了", results.get(1));
        // The refused second sign-in leaves the coins at the first result's total.
        assertEquals(before + reward, user.coin);
    }
}
