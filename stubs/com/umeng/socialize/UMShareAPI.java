// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a plain stand-in for the share service.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    /** The platform user this stand-in signs in as, made once. */
    private final String openId = UUID.randomUUID().toString();

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Authorises with the platform: the stand-in hands back its one user at once. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Completes at once with a made-up user, where Umeng authorises through the platform's
        // app.
        Map<String, String> user = new HashMap<>();
        user.put("openid", openId);
        user.put("name", "微信用户");
        listener.onComplete(platform, 2, user);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
