/*
 * Full-screen dialog with no title bar for hosting a native interstitial; setCancelable(false)
 * keeps the back key from closing it.
 */
package com.obraren.sceneadsdk.ad.view;

import android.app.Activity;
import android.app.Dialog;

/**
 * 全屏承载原生插屏广告
 */
public class NativeInteractionDialog extends Dialog {

    public NativeInteractionDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
    }
}
