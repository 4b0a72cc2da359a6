/*
 * Gets the device OAID and passes it to AdConfigManager. A value already in memory is reused;
 * otherwise one saved in a private preference file is loaded. Only if none is saved is
 * MdidSdkHelper asked for it. Its callback keeps the new value in memory and preferences and
 * passes it on.
 */
package com.quavafen.stepaward.business.b;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.obraren.sceneadsdk.core.AdConfigManager;

public class AoidHelper {

    private static String prefsFileName = "DEVICE_FILE_AOID"; // 文件名
    private static String keyAoid = "AOID_KEY";      // 字段名
    /**
     * Empty until init loads a value or the callback receives one; getAoid returns it as it is.
     */
    private static String aoid = "";                // 值

    public static void init(Application application, boolean isTestServer) {

        if (!TextUtils.isEmpty(aoid)) {             // 已经有值啦
            return;
        }

        final SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        aoid = sharedPreferences.getString(keyAoid, "");  // 获取已经保存的 AOID

        if (!TextUtils.isEmpty(aoid)) {
            AdConfigManager.setAoid(aoid);     // 设置 AOID 值
            return;
        }
        // The result comes later through the callback, so getAoid can still return empty right
        // after init returns.
        MdidSdkHelper.InitSdk(application, isTestServer, (isSupport, idSupplier) -> handleResult(isTestServer, sharedPreferences, isSupport, idSupplier));

    }

    private static void handleResult(boolean isTestServer, SharedPreferences sharedPreferences, boolean isSuccess, IdSupplier idSupplier) {

        // Logs only when the test-server flag is set.
        if (isTestServer) {
            log(isTestServer, "old aoid " + aoid);
            log(isTestServer, "isSuccess " + isSuccess);
            if (isSuccess) {
                log(isTestServer, "new aoid " + idSupplier.getOAID());
            }
        }

        if (isSuccess) {
            aoid = idSupplier.getOAID();   //获取aoid ，并存储
            AdConfigManager.setAoid(aoid);     // 设置 AOID 值

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(keyAoid, aoid);
            // apply writes asynchronously. A failed lookup saves nothing, so the next process
            // start asks the SDK again.
            editor.apply();
        }

    }

    public static String getAoid() {
        return aoid;
    }

    private static void log(boolean debug, String msg) {
        if (debug) {
            Log.d("AOIDHelper ", msg);
        }
    }
}
