/*
 * Checks UserApi.bindInviteCode against the backend. An unknown code is refused, the invite code
 * of the friend-device user is accepted, and the same code a second time is refused. bind records
 * "ok" or the server's error message in results and waits for exactly one new entry. The calls
 * therefore run one after another and results stays in call order.
 */
package com.quavafen.stepaward.module.invite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    private final List<String> results = new ArrayList<>();

    private void bind(UserApi api, String code) throws InterruptedException {
        // The size is taken before the call, so the wait is for this call's answer only.
        int before = results.size();
        api.bindInviteCode(code, new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                results.add("ok");
            }

            @Override
            public void onFail(CommonServerError error) {
                results.add(error.getMsg());
            }
        });
        Backend.await(() -> results.size() == before + 1);
    }

    @Test
    public void aFriendsCodeIsAcceptedOnceAndAnUnknownOneRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String friendsCode = TestStepGiftApplication.backend().user("friend-device").inviteCode;
        UserApi api = new UserApi(context);
        bind(api, "NOSUCHCODE");
        bind(api, friendsCode);
        bind(api, friendsCode);
        // The unknown code and the reused code get the same refusal message from the backend.
        assertEquals(List.of("邀请码无效", "ok", "邀请码无效"), results);
    }
}
