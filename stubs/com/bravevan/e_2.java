// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

import android.content.Context;

/** The SDK's start-up settings, given as a chain. */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public String oaid;
    public boolean debug;
    public boolean canUsePhoneState;
    public String appId;
    public String appKey;
    public Context context;

    public static e_2 a() {
        return INSTANCE;
    }

    /** The device's OAID. */
    public e_2 c(String oaid) {
        this.oaid = oaid;
        return this;
    }

    /** Debug logging. */
    public e_2 a(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Whether the SDK may read the phone state. */
    public e_2 c(boolean canUsePhoneState) {
        this.canUsePhoneState = canUsePhoneState;
        return this;
    }

    /** Custom device info (none is given). */
    public e_2 d(String deviceInfo) {
        return this;
    }

    /** Custom location (none is given). */
    public e_2 e(String location) {
        return this;
    }

    public e_2 f(String appId) {
        this.appId = appId;
        return this;
    }

    public e_2 g(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /** Starts the SDK. */
    public void a(Context context) {
        this.context = context.getApplicationContext();
    }
}
