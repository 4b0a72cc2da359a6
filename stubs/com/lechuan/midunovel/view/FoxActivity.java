// Stand-in for the Fox (Tuia) ad SDK (com.lechuan.midunovel.view), which no registry serves.
package com.lechuan.midunovel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The SDK's page for an ad's activity URL. */
public class FoxActivity extends Activity {
    public static final String KEY_URL = "url";
    public static final String KEY_TYPE = "type";

    public static void starActivity(Context context, String url, int type) {
        Intent intent = new Intent(context, FoxActivity.class).putExtra(KEY_URL, url).putExtra(KEY_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
