/*
 * Checks the order of start-up permission requests on the main page. The first request is for
 * READ_PHONE_STATE alone; once it is granted, the next request asks for both storage permissions.
 * The backend must then receive a "get_per" event whose properties contain "获取成功".
 */
package com.quavafen.stepaward.module.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupPermissionTest {

    @Test
    public void phoneStateIsAskedFirstThenStorageAndEachAnswerIsReported() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest phone = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, phone.requestedPermissions);

        // The grant is recorded in the shadow application first, so checks the activity makes
        // after the callback find the permission held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The callback is called by hand with the recorded request code and permissions, as the
        // system would after the user answers.
        activity.onRequestPermissionsResult(phone.requestCode, phone.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The events the backend received are searched because the report is sent asynchronously.
        Backend.await(() -> TestStepGiftApplication.backend().events().stream()
                .anyMatch(e -> "get_per".equals(e.getString("event")) && e.getJSONObject("properties").toString().contains("获取成功")));
    }
}
