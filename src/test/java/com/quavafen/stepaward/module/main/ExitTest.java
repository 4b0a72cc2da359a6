/*
 * Checks back and finish on the main page. The first back press shows an exit dialog and does not
 * finish. Once that dialog is dismissed, finish needs two calls, and back opens no new dialog.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.module.dialog.DialogSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void backAsksOnceAndExitNeedsASecondPress() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for DialogSwitch to report disabled lets the start-up dialogs settle before back
        // is pressed.
        Backend.await(() -> !DialogSwitch.isEnabled());
        // Any dialog shown at start is closed so the next latest dialog can only come from the
        // back press.
        Dialog startDialog = ShadowDialog.getLatestDialog();
        if (startDialog != null) {
            startDialog.dismiss();
        }

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertNotNull(exitDialog);
        // Comparing with startDialog keeps a start-up dialog from passing as the exit dialog.
        assertTrue(exitDialog.isShowing() && exitDialog != startDialog);
        assertFalse(activity.isFinishing());

        // Once the dialog is closed, back asks no more; finishing only hints, and a second finish within two seconds
        // exits.
        exitDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        activity.finish();
        assertFalse(activity.isFinishing());
        activity.finish();
        assertTrue(activity.isFinishing());
        activity.onBackPressed();
        // The latest dialog is still the dismissed exit dialog, so this back press opened none.
        assertTrue(ShadowDialog.getLatestDialog() == exitDialog);
    }
}
