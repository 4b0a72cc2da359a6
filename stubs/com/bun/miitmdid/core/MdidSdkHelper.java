// Working replacement for the OAID SDK (com.bun.miitmdid), which no registry serves: answers with an id it keeps.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bun.miitmdid.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static final int INIT_OK = 0;

    private static final String PREFS = "miitmdid";
    private static final String KEY_OAID = "oaid";

    /** Answers the listener with this device's id, made once and kept. */
    public static int InitSdk(Context context, boolean logOn, IdListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
        if (logOn) {
            Log.d(PREFS, "oaid " + oaid);
        }
        String id = oaid;
        // Always reports support, while the real SDK returns an error code where unsupported.
        listener.onSupport(true, () -> id);
        return INIT_OK;
    }

    public interface IdListener {
        void onSupport(boolean isSupport, IdSupplier supplier);
    }
}
