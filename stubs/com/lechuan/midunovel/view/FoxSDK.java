// Stand-in for the Fox (Tuia) ad SDK (com.lechuan.midunovel.view), which no registry serves.
package com.lechuan.midunovel.view;

import android.app.Application;

public class FoxSDK {
    static Application application;

    public static void init(Application application) {
        FoxSDK.application = application;
    }
}
