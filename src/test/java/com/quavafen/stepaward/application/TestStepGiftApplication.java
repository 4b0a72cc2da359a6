package com.quavafen.stepaward.application;

import android.provider.Settings;

import com.quavafen.stepaward.business.environment.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * The Application under Robolectric (found by its name): before the app starts, writes the backend stand-in's
 * address, started once for the run, into the host file that the app's host setting reads.
 */
public class TestStepGiftApplication extends StepGiftApplication {

    /**
     * One server for the whole run, shared by every test; access goes through the synchronized
     * getter.
     */
    private static BackendServer backend;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start();
            } catch (Exception e) {
                // Wrapped in an unchecked exception so that callers need not declare it.
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        // The emulated phone's android id, which both the app and the ad SDK send as the device id.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // The host file is written before super.onCreate(), because the app reads its host setting
        // while it starts.
        File hostFile = new File(StoragePaths.Directories.TEST_FILE_PATH, "app_host_info.txt");
        try {
            hostFile.getParentFile().mkdirs();
            // Only the address is written, as UTF-8 with no trailing newline.
            Files.write(hostFile.toPath(), backend().url().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
