/*
 * Robolectric tests of the invite page against the shared test backend. The first checks that the
 * invite code of this device's backend user appears on the page and that the copy control puts
 * that code on the clipboard. The second counts calls to the invite info endpoint: one on start,
 * and a second after LoginPageTest.logIn completes and its result code is passed back to the
 * invite page.
 */
package com.quavafen.stepaward.module.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.module.login.LoginPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InvitePageTest {

    @Test
    public void thePageShowsTheUsersCodeAndCopiesIt() throws Exception {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The expected code comes from the backend user keyed by this device id, so it matches
        // what the page loaded for the same device.
        String code = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(activity)).inviteCode;
        TextView codeView = activity.findViewById(R.id.tv_invite_code);
        Backend.await(() -> code.equals(codeView.getText().toString()));
        activity.findViewById(R.id.tv_copy).performClick();
        // Idling the main looper runs any work the click posted before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thePageReloadsOnceLoggedIn() throws Exception {
        String infoPath = "/tool-step-service/api/invite/info";
        // Counts are taken relative to this starting value because other tests on the same backend
        // may already have called the endpoint.
        int before = TestStepGiftApplication.backend().requestCount(infoPath);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Backend.await(() -> TestStepGiftApplication.backend().requestCount(infoPath) == before + 1);
        invite.findViewById(R.id.btn_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login page must have been started for a result with REQUEST_LOGIN_CODE, and its
        // intent is reused below as the page to open and as the request whose result is returned.
        ShadowActivity.IntentForResult request = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(InviteActivity.REQUEST_LOGIN_CODE, request.requestCode);
        Activity login = LoginPageTest.logIn(request.intent);
        shadowOf(invite).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
        Backend.await(() -> TestStepGiftApplication.backend().requestCount(infoPath) == before + 2);
    }
}
