/*
 * Tracks, in static state shared by the guide dialogs, whether the new-user guide is finished and
 * whether the user has come back to the app, and uses it to pull the user back. leaveApp clears
 * the returned flag and, while the guide is unfinished, schedules a five-minute check that
 * relaunches the app with a toast unless backToApp or setIsFinishGuide(true) ran meanwhile. The
 * two statistics helpers send analytics events, one of them carrying the progress count last given
 * to setProgress.
 */
package com.quavafen.stepaward.module.dialog.guide;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.obraren.sceneadsdk.statistics.AdStatistics;
import com.youbale.chargelibrary.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideRewardUtils {
    /**
     * Written by leaveApp and backToApp, and read when a delayed check fires.
     */
    private volatile static boolean isBackApp; //是否已回到APP
    /**
     * Starts true, so leaveApp schedules nothing until a guide dialog sets it false.
     */
    private static boolean isFinishGuide = true; // 是否完成新手引导
    private static int sProgressCount;

    public static void setProgress(int progressCount) {
        sProgressCount = progressCount;
    }

    public static void setIsFinishGuide(boolean isFinish) {
        isFinishGuide = isFinish;
    }

    /**
     * 离开APP
     */
    public static void leaveApp(final Activity activity) {
        isBackApp = false;
        if (isFinishGuide) { // 不需要引导的话，直接返回
            return;
        }
        //300s后回拉
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isBackApp && !isFinishGuide) {
                    LaunchActivity.splashEnabled = false;
                    PackageUtils.launchApp(activity.getApplicationContext(), activity.getPackageName()); // 弹窗回拉
                    Toast.makeText(activity, "请领取8.8元新人奖励", Toast.LENGTH_LONG).show();
                    statisticsNpDialog(activity, "5分钟回拉");
                }
            }
        }, 300_000);
    }

    /**
     * 回到APP
     */
    public static void backToApp(final Activity activity) {
        isBackApp = true;
    }

    /**
     * 新手弹窗相关统计
     */
    public static void statisticsNpDialog(Context context, String inWhere) {
        JSONObject object = new JSONObject();
        try {
            object.put("dlg_enter", "客户端");
            object.put("dlg_state", inWhere);
            AdStatistics.getInstance(context).track("np_dialog", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void statisticsWithdraw(Context context, String inWhere) {
        JSONObject object = new JSONObject();
        try {
            object.put("withdraw_03_type", inWhere);
            // Sends 0 until setProgress has been called.
            object.put("withdraw_03_progress", sProgressCount);
            AdStatistics.getInstance(context).track("withdraw_03", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
