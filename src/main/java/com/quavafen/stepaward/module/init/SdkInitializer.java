package com.quavafen.stepaward.module.init;

import android.app.Application;

public class SdkInitializer {

    /**
     * Empty body: calling this has no effect.
     */
    public static void init(Application application) {
    }
}
