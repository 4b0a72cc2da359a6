/*
 * Asks for runtime permissions in a fixed order and reports request events to AdStatistics. At
 * startup, phone-state permission is requested first if it is missing; otherwise storage is
 * requested. Every request uses REQUEST_CODE. The activity must forward its permission results to
 * handlePermissionResult, which notifies the listener and, after a phone-state result, requests
 * storage. This chaining means storage is asked in a second round.
 */
package com.quavafen.stepaward.module.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.statistics.AdStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {
    /**
     * Shared by every request in this class. handlePermissionResult ignores results carrying any
     * other code.
     */
    public static final int REQUEST_CODE = 1;

    public interface PermissionResultListener {
        void onResult(String permission, boolean result);
    }

    /**
     * Only one batch is requested here. When phone state is missing, storage is deferred until
     * that result arrives through handlePermissionResult.
     */
    public static void requestStartupPermissions(Activity activity) {

        if (isPermissionDenied(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE});
            reportPermissionState(activity, "\u7535\u8bdd\u4fe1\u606f", "\u8bf7\u6c42");
        } else {
            requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});

            reportPermissionState(activity, "\u8bfb\u5199\u6743\u9650", "\u8bf7\u6c42");
        }
    }

    /**
     * Only WRITE_CALENDAR decides whether to ask. If it is granted but READ_CALENDAR is not,
     * nothing is requested.
     */
    public static void requestCalendarPermission(Activity activity) {
        if (isPermissionDenied(activity.getApplicationContext(), Manifest.permission.WRITE_CALENDAR)) {
            requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR});
        }
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only permissions not yet granted are requested. When the filtered list is empty, no dialog
     * is shown and no result callback follows. Exceptions are logged and swallowed.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        try {
            List<String> permissionList = new ArrayList<>();
            //遍历每一个申请的权限，把没有通过的权限放在集合中
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(activity, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            //判断集合
            if (permissionList.size() < 1) {
                return; //权限都已经有了
            } else {
                //请求权限方法
                String[] permission = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
                ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener hears about every returned permission, granted or not. A phone-state result
     * then leads to a storage request whichever way it went. An empty permissions array, as from
     * an interrupted request, does nothing. Each permission is read against grantResults at the
     * same index.
     */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionResultListener listener) {
        if(requestCode == REQUEST_CODE){
            for(int i=0;i<permissions.length;i++){
                String permission = permissions[i];
                if (listener != null) {
                    listener.onResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }

                if(permission.equals(Manifest.permission.READ_PHONE_STATE)){
                    requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        }
    }

    /**
     * Sends a "get_per" event with the given label and state. Tracking errors are logged so the
     * permission flow is not interrupted.
     */
    public static void reportPermissionState(Context context, String permission, String state) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("per_name", permission);
            map.put("per_state", state);
            AdStatistics.getInstance(context).track("get_per", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
