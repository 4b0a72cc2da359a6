/*
 * Follows the guide reward from an ad click to the installed-app reward dialog. An ad click is
 * recorded, then a package is installed in Robolectric's package manager and announced by
 * broadcast. The view from b.a().d() is then tapped, and the started activity must be
 * AdInstalledAppRewardDialog listing that package. The manager exists and the click is recorded
 * before the install broadcast is sent.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.imuxuan.floatingview.b;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog.AdInstalledAppRewardDialog;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog.InstalledApp;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.utils.GuidePrefs;
import com.quavafen.stepaward.Backend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideAdRewardTest {

    private static final String PACKAGE = "com.example.walkhelper";

    @Test
    @SuppressWarnings("unchecked")
    public void anAppInstalledAfterAnAdClickShowsTheFloatAndIsListedForItsReward() throws Exception {
        // Creates the manager before the broadcast, so it already exists when the install is
        // announced.
        GuideAdRewardManager.getInstance(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuidePrefs.recordAdClick(activity);

        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.name = "Walk Helper";
        shadowOf(activity.getPackageManager()).installPackage(info);
        // The data URI "package:" plus the name carries the package in the form that package-added
        // broadcasts use.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));

        // Waits until b.a().d() returns a view whose parent is this activity's content view; with
        // any other parent the wait runs on to its ten-second timeout.
        Backend.await(() -> b.a().d() != null && b.a().d().getParent() == activity.findViewById(android.R.id.content));
        // A down and then an up at (1, 1), both with zero times, make one tap.
        b.a().d().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        b.a().d().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AdInstalledAppRewardDialog.class.getName(), started[0].getComponent().getClassName());
        List<InstalledApp> apps = (List<InstalledApp>) started[0].getSerializableExtra(AdInstalledAppRewardDialog.KEY_APPS);
        assertEquals(PACKAGE, apps.get(0).getPackageName());
    }
}
