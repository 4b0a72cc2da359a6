/*
 * Schedules runnables either on the main thread, through one Handler bound to the main looper, or
 * on a shared cached thread pool; several public methods are plain aliases of others.
 */
package com.obraren.sceneadsdk.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与后台线程的任务调度
 */
public class HandlerUtils {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones, so background tasks are not
     * queued behind each other.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /**
     * Always queues, even when already on the main thread, so the runnable runs only after the
     * current main-thread message finishes.
     */
    public static void post(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    /** background 为 true 时在后台线程执行，否则发到主线程 */
    public static void post(Runnable runnable, boolean background) {
        if (background) {
            runInBackground(runnable);
        } else {
            post(runnable);
        }
    }

    /** 已在主线程时直接执行 */
    public static void runInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runInUIThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * Drops only main-thread callbacks that have not run yet; work handed to runInBackground
     * cannot be withdrawn here.
     */
    public static void remove(Runnable runnable) {
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        remove(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
