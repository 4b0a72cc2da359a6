/*
 * Startup entry point that creates an OutSideAdSwitchManager and immediately fetches its
 * outside-ad switch using the application as context.
 */
package com.quavafen.stepaward.module.init;

import android.app.Application;

import com.quavafen.stepaward.module.init.impl.OutSideAdSwitchManager;

public class SdkInitializer {

    public static void init(Application application) {
        new OutSideAdSwitchManager(application).loadSwitches(application);
    }
}
