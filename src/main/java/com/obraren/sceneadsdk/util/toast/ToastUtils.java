/*
 * Builds a toast on the application context so it keeps no Activity reference; the caller still
 * has to call show().
 */
package com.obraren.sceneadsdk.util.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
