/*
 * Keeps one process-wide timer that opens the daily sign-in dialog when the next sign-in comes
 * due. Sign-in info arrives as SignInBean events on EventBus, and onSignInEvent cancels any
 * waiting timer, then posts tryShowDialog again while sign-ins remain. If the timer fires while
 * the window is hidden, the dialog is not allowed or the app is in the background, the show is
 * only marked pending. setWindowVisible or setDialogAllowed then opens it once both of their flags
 * are true. The volatile flags are shared by the EventBus callback, the handler task and those
 * setters.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.application.StepGiftApplication;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.log.AdLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 签到弹窗管理类
 */
public class SignInDialogManager {
    /**
     * Built once by getInstance with double-checked locking; volatile lets other threads see the
     * object only after it is fully built.
     */
    private static volatile SignInDialogManager instance;
    private Context appContext;

    private volatile boolean signFinished; // 是否签完7天
    private volatile boolean windowVisible; // 是否从后台切到前台
    /**
     * Starts false, and signFinished starts false too, so the first setDialogAllowed(true) fetches
     * sign-in info.
     */
    private volatile boolean dialogAllowed = false; // 是否允许弹窗
    /**
     * Set when the timer fires but a condition fails, and cleared on each show and on each new
     * event, so an old show never opens after a new schedule arrives.
     */
    private volatile boolean pendingShow; // 待弹出

    private SignInDialogManager(Context context) {
        EventBus.getDefault().register(this);
        this.appContext = context;
    }

    public static SignInDialogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SignInDialogManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the static instance does not hold
                    // an activity.
                    instance = new SignInDialogManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A single Runnable instance, so removeCallbacks in onSignInEvent matches the task that
     * postDelayed queued earlier.
     */
    private Runnable showTask = SignInDialogManager.this::tryShowDialog;

    @Subscribe
    public void onSignInEvent(SignInBean event) {
        if (event == null) {
            return;
        }

        AdLogger.log("sign", "sign============================");

        // 清楚定时器
        HandlerUtils.removeCallbacks(showTask);
        // A new event replaces any earlier plan: the old timer and the pending show are dropped
        // before the state is rebuilt.
        pendingShow = false;
        // Version codes below 194 are treated as finished, so no timer is set for them.
        if (event.getUserVersionCode() < 194) { // 老版本
            signFinished = true;
        } else if (event.getSignRemainCount() > 0) {
            // Sign-ins remain, so the timer is re-armed with getNextSignTimeMillis as the post
            // delay.
            signFinished = false;

            // 重置定时器
            HandlerUtils.postDelayed(showTask, event.getNextSignTimeMillis());
        } else {
            signFinished = true;
        }
    }

    /**
     * Runs from the timer and opens the dialog only when all three conditions hold; otherwise a
     * later setter opens it through pendingShow.
     */
    private void tryShowDialog() {
        // 达到条件
        if (windowVisible && dialogAllowed && !StepGiftApplication.isAppInBackground()) {
            ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "自动弹出").navigation();
            pendingShow = false;
        } else {
            pendingShow = true;
        }
    }

    /**
     * 是否允许弹窗
     */
    public void setDialogAllowed(boolean allow) {
        dialogAllowed = allow;
        // Opens a show the timer left pending; with none pending and sign-ins left, it fetches
        // fresh info, whose SignInBean event re-arms the timer through onSignInEvent.
        if (windowVisible && allow && pendingShow) {
            ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "自动弹出").navigation();
            pendingShow = false;
        } else if (allow && !signFinished) {
            // 刷新签到信息
            SignInPresenter presenter = new SignInPresenter(appContext);
            // This presenter has no view, so its result reaches this class only through the
            // EventBus post in loadSignInfo.
            presenter.loadSignInfo();
        }
    }

    /**
     * 窗口可见状态
     */
    public void setWindowVisible(boolean visible) {
        windowVisible = visible;
        // Unlike tryShowDialog, this path does not check whether the app is in the background.
        if (visible && dialogAllowed && pendingShow) {
            ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "自动弹出").navigation();
            pendingShow = false;
        }
    }
}
