/*
 * A lazily created singleton that hands files to the system DownloadManager. Files are saved under
 * the app's external Downloads folder, and a notification is shown during and after the download.
 */
package com.quavafen.stepaward.business.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 通过系统下载管理器下载文件，通知栏显示进度
 */
public class AppDownloader {

    private static AppDownloader instance;

    private final Context context;

    private AppDownloader(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity that
        // passed itself in.
        this.context = context.getApplicationContext();
    }

    public static synchronized AppDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new AppDownloader(context);
        }
        return instance;
    }

    /** title 为空时通知栏显示文件名；wifiOnly 时只在 Wi-Fi 下下载。返回下载 id */
    public long startDownload(String url, String fileName, String title, boolean wifiOnly) {
        // Only a null title falls back to fileName; an empty title stays empty. The id that
        // enqueue returns is the handle DownloadManager uses for later queries.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title != null ? title : fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        if (wifiOnly) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
