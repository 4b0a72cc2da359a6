/*
 * Sets the backend's protocol policyFlag to false, then checks that the main page shows the
 * agreement dialog. It also checks that pressing the positive button stores true under
 * "protocolDialogAgreeKey" in SharedPrefs.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.business.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementGateTest {

    @Test
    public void theAgreementIsAskedUntilTheUserAgrees() throws Exception {
        // The backend data is changed before the activity is built so the first protocol answer
        // already has the flag off.
        TestStepGiftApplication.backend().data().getJSONObject("protocol").put("policyFlag", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the server answers, so both its existence and its showing
        // state are awaited.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the button posted before the stored flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPrefs.getInstance(activity).getBoolean("protocolDialogAgreeKey", false));
    }
}
