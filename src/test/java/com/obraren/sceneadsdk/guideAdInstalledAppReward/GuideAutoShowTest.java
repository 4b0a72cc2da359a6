/*
 * Checks that GuideAdRewardManager.checkSignIn opens AdInstalledAppRewardDialog on its own once
 * today's sign-in has succeeded. The steps run in a fixed order. First a package is saved to
 * AdDatabase and the sign-in request completes against the test backend. Then the guide config is
 * stored, and only after that is checkSignIn called.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.global.SdkConstants;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog.AdInstalledAppRewardDialog;
import com.obraren.sceneadsdk.litepal.AdDatabase;
import com.obraren.sceneadsdk.net.ResponseCallback;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.module.dialog.sign.SignInPresenter;
import com.quavafen.stepaward.module.dialog.sign.SignInResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideAutoShowTest {

    @Test
    public void theRewardDialogOpensByItselfAfterTodaysSignIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdDatabase.getInstance().savePackage("com.example.walkhelper");
        boolean[] signed = new boolean[1];
        // onFail is empty, so a failed sign-in shows up only as Backend.await timing out after ten
        // seconds.
        new SignInPresenter(context).signIn(2, new ResponseCallback<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean result) {
                signed[0] = true;
            }

            @Override
            public void onFail(String msg) {
            }
        });
        Backend.await(() -> signed[0]);

        GuideAdRewardManager manager = GuideAdRewardManager.getInstance(context);
        // Waits for the guide config (it sets the daily number of rewards).
        Backend.await(() -> context.getSharedPreferences(SdkConstants.OtherPrefs.OTHER_PREFS_NAME, Context.MODE_PRIVATE)
                .contains(SdkConstants.OtherPrefs.OtherPrefKeys.AD_GUIDE_LIMIT_TOTAL_NUM_BY_DAY));
        // Called only after both waits above, so the sign-in and the daily limit are both stored
        // when it checks.
        manager.checkSignIn();
        Intent[] started = new Intent[1];
        // Polls the application's queue of started activities until an intent appears, or times
        // out after ten seconds.
        Backend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AdInstalledAppRewardDialog.class.getName(), started[0].getComponent().getClassName());
    }
}
