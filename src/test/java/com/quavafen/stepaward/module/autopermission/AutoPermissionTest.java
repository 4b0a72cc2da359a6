/*
 * Checks that the auto-start permission guide decides what the next permission check reports. The
 * test registers itself on the default EventBus, so onCheck stores each CheckAutoPermissionEvent's
 * granted flag in checks. It then drives AutoPermissionManager through a first check, a refused
 * guide and a followed guide. answerGuide is the shared step: show the dialog, click one button,
 * drain the main looper, then check again. Registration comes before the first check so that
 * check's event is also captured.
 */
package com.quavafen.stepaward.module.autopermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.quavafen.stepaward.module.autopermission.event.CheckAutoPermissionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoPermissionTest {

    /**
     * Granted flags in arrival order; the expected list depends on this order.
     */
    private final List<Boolean> checks = new ArrayList<>();

    @Subscribe
    public void onCheck(CheckAutoPermissionEvent event) {
        checks.add(event.isGranted());
    }

    private void answerGuide(AutoPermissionManager manager, Activity activity, int button) {
        manager.showPermissionDialog(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Draining the looper runs the click's posted work before the re-check, so the check sees
        // what the button left behind.
        shadowOf(Looper.getMainLooper()).idle();
        manager.checkPermission(activity);
    }

    @Test
    public void theGuideRefusedLeavesItOffAndFollowedTurnsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        AutoPermissionManager manager = new AutoPermissionManager(activity);
        manager.checkPermission(activity);
        answerGuide(manager, activity, DialogInterface.BUTTON_NEGATIVE);
        answerGuide(manager, activity, DialogInterface.BUTTON_POSITIVE);
        EventBus.getDefault().unregister(this);
        // Three events: the first check reports false, the check after refusing reports false, and
        // the check after following reports true.
        assertEquals(List.of(false, false, true), checks);
    }
}
