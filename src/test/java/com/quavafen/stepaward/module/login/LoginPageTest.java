/*
 * Robolectric test of the WeChat login flow from the settings page. It starts with a saved token
 * and unbinds WeChat by confirming the dialog from the settings row. After waiting until logged
 * out, it presses the same row again and passes the started intent to logIn. That login must end
 * with RESULT_OK and store the token the backend holds for this device. Other page tests that
 * reach the login page also use logIn.
 */
package com.quavafen.stepaward.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.base.utils.TokenUtils;
import com.quavafen.stepaward.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    @Test
    public void afterUnbindingTheWechatRowLogsInAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With a token saved, the first press of the row leads to the unbind dialog instead of the
        // login page.
        LoginUtils.saveToken(context, "token");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.activity_wechat_login).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unbinding goes through the backend, so the logged-out state is awaited rather than
        // asserted at once.
        Backend.await(() -> !LoginUtils.isLogin(context));

        settings.findViewById(R.id.activity_wechat_login).performClick();
        // Idling lets the row's click handler start the login activity before the shadow is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity login = logIn(shadowOf(settings).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(context)).token, TokenUtils.getToken(context));
    }

    /** Opens the login page from the intent and presses its WeChat button until the page closes. */
    public static Activity logIn(Intent intent) throws Exception {
        // The intent must target LoginActivity, or the rest of this helper would drive the wrong
        // page.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The page must open logged out, so a pass cannot come from a token left over from an
        // earlier step.
        assertFalse(LoginUtils.isLogin(login));
        login.findViewById(R.id.btn_wechat_login).performClick();
        // The page finishing is the sign that the button's login has completed and its result is
        // set, and the caller reads that result.
        Backend.await(login::isFinishing);
        return login;
    }
}
