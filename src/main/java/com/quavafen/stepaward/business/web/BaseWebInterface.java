/*
 * Exposes native phone features to JavaScript running in a WebView, through methods marked
 * @JavascriptInterface that take a JSONObject argument and, when the page expects an answer, a
 * dsbridge CompletionHandler. Replies are JSON strings handed to handler.complete, mostly of the
 * form {"status":1} or {"status":0}. Work that touches the container, toasts or the clipboard is
 * passed to HandlerUtils.post rather than run on the calling thread, and the container is looked
 * up again inside each posted task because it may have gone by then. After destory clears the
 * context and WebView references, the methods that check mContext for null return without doing
 * anything.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.quavafen.stepaward.base.utils.DpUtils;
import com.quavafen.stepaward.base.utils.NotificationUtils;
import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.base.utils.ResourcesUtils;
import com.quavafen.stepaward.business.activity.PageTracker;
import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.download.AppDownloader;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class BaseWebInterface {
    /**
     * Set to true only by destory; no method in this class reads it.
     */
    protected boolean isDestroy = false;
    /**
     * Held weakly so the bridge does not keep the container alive; get() can return null once the
     * container has been collected.
     */
    protected WeakReference<WebContainer> containerReference;
    protected WeakReference<WebView> webViewReference;
    /**
     * Strong reference that destory sets to null, which is why the posted tasks check it before
     * use.
     */
    protected Context mContext;

    public BaseWebInterface(Context context, WebView webView, WebContainer webContainer) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(webContainer);
    }

    /**
     * Returns null both when the reference field is unset and when the container has already been
     * collected, so every caller must handle null.
     */
    protected WebContainer getContainer() {
        return containerReference != null ? containerReference.get() : null;
    }

    @JavascriptInterface
    public String getPheadString(JSONObject object) {
        // The argument is ignored; the page receives the device parameters built by RequestHelper,
        // serialized as one JSON string.
        JSONObject phead = RequestHelper.buildDeviceParams(mContext);
        return phead.toString();
    }

    @JavascriptInterface
    public int getStatusBarHeight(JSONObject object) {
        int statusBarHeightPx = ResourcesUtils.getStatusBarHeightPx(mContext.getResources());
        // Converts pixels to dp before returning, so the page gets a value that does not depend on
        // screen density.
        int statusBarHeightDp = DpUtils.pxToDp(statusBarHeightPx);
        return statusBarHeightDp;
    }

    @JavascriptInterface
    public void enablePullToRefresh(final JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing "enable" key reads as false, so calling with {} turns the feature off rather
        // than leaving it unchanged.
        boolean enable = object.optBoolean("enable", false);

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Looked up inside the task, not before posting, because the container may be
                // collected between the post and the run.
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.setPullToRefreshEnabled(enable);
            }
        }, false);

    }

    @JavascriptInterface
    public void enableReloadWhenLogin(final JSONObject object) {
        if (object == null) {
            return;
        }

        // Same pattern as enablePullToRefresh: the flag is read now and applied to the container
        // later, in the posted task.
        boolean enable = object.optBoolean("enable", false);

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.setReloadWhenLogin(enable);
            }
        }, false);
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(final JSONObject object) {
        if (object == null) {
            return;
        }
        // An absent key defaults to false, which turns off the container's resume and pause
        // handling.
        boolean enable = object.optBoolean("enable", false);

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.setOnResumeOnPause(enable);
            }
        }, false);
    }

    @JavascriptInterface
    public void enableOnBackpressed(final JSONObject object) {
        if (object == null) {
            return;
        }
        // An absent key defaults to false, so the container's back-press handling is turned off.
        boolean enable = object.optBoolean("enable", false);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.setOnBackpressed(enable);
            }
        }, false);
    }

    @JavascriptInterface
    public void close(final JSONObject object) {
        // Runs on the calling thread, unlike the enable setters, which post their work.
        WebContainer webContainer = getContainer();
        if (webContainer == null) {
            return;
        }
        webContainer.close();
    }

    @JavascriptInterface
    public void finish(final JSONObject object) {
        // Finishes the context only when it is an Activity; a non-Activity context makes the call
        // a no-op.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @JavascriptInterface
    public void toast(final JSONObject object) {
        if (object == null) {
            return;
        }

        // optString returns an empty string for a missing key, so the emptiness check below also
        // covers an absent "text".
        final String text = object.optString("text");

        if (TextUtils.isEmpty(text)) {
            return;
        }

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the task because destory may have cleared mContext after
                // the post was made.
                if (mContext == null) {
                    return;
                }
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    @JavascriptInterface
    public void copyToClipboard(JSONObject object) {
        if (object == null) {
            return;
        }

        final String content = object.optString("content");
        if (TextUtils.isEmpty(content)) {
            return;
        }

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                // The new content replaces whatever the clipboard held before.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            }
        }, false);

    }

    /**
     * The argument is unused. The handler is completed only on success, so if the context is gone
     * or an exception is caught, the page receives no reply.
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject object, final CompletionHandler handler) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    JSONObject jsonObject = new JSONObject();
                    // org.json drops a key whose value is put as null, so an empty clipboard makes
                    // the reply {} rather than one that holds the key.
                    jsonObject.put("clipboardText", clipboard.getText());
                    handler.complete(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);

    }

    @JavascriptInterface
    public void launch(JSONObject object) {
        if (object == null) {
            return;
        }

        // "param" holds a route URI for ARouter, for example a path string that Uri.parse turns
        // into a route. Failures during navigation are caught and printed, so the page gets no
        // signal when a route fails.
        String path = object.optString("param");
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(path)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether a package is installed: status 1 when PackageUtils finds it, 0 when it does
     * not or when the argument or "pkgname" is missing. Nothing is started here.
     */
    @JavascriptInterface
    public void launchApp(JSONObject object, CompletionHandler handler) {
        JSONObject result = new JSONObject();
        if (object == null) {
            try {
                result.put("status", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }

        String packageName = object.optString("pkgname");
        if (TextUtils.isEmpty(packageName)) {
            try {
                result.put("status", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }

        boolean isInstalled = PackageUtils.isPackageInstalled(mContext, packageName);

        int retStatu = isInstalled ? 1 : 0;
        try {
            result.put("status", retStatu);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(result.toString());
    }

    @JavascriptInterface
    public void reload(JSONObject object) {
        // Uses the single-argument form of HandlerUtils.post, unlike the other methods in this
        // class.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.reload();
            }
        });
    }

    @JavascriptInterface
    public void share(JSONObject object, final CompletionHandler handler) {
        final JSONObject result = new JSONObject();
        // In test mode the raw request is logged before anything else, including when it is null.
        if (TestModeFlag.isTestMode()) {
            Log.e("UMLog_Social", String.valueOf(object));
        }

        if (object == null) {
            try {
                result.put("status", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }
        // The whole request object becomes the share data. getActivity may return null if the
        // container is gone.
        ShareManager.getInstance().setShareData(object.toString())
                .share(getActivity(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (TestModeFlag.isTestMode()) {
                            Log.e("UMLog_Social", "");
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (TestModeFlag.isTestMode()) {
                            Log.e("UMLog_Social", "");
                        }
                        // Success maps to status 1, while error and cancel both map to status 0,
                        // so the page cannot tell them apart.
                        handler.complete("{\"status\":1}");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (TestModeFlag.isTestMode()) {
                            Log.e("UMLog_Social", "");
                        }
                        handler.complete("{\"status\":0}");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (TestModeFlag.isTestMode()) {
                            Log.e("UMLog_Social", "");
                        }
                        handler.complete("{\"status\":0}");
                    }
                });

    }

    @JavascriptInterface
    public void downloadFile(String downloadFileUrl, String filename) {
        if (mContext == null) {
            return;
        }
        if (filename == null || TextUtils.isEmpty(filename.trim())) {
            return;
        }

        AppDownloader.getInstance(mContext).startDownload(downloadFileUrl, filename, null, false);
        // The URL is passed twice: once as itself and once turned into a string by concatenation.
        PackageUtils.recordDownload(AppConfig.mode, mContext, downloadFileUrl, downloadFileUrl + "");

        // The toast is shown directly when already on the main looper. Otherwise it is posted,
        // since the call may arrive on another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, "应用安装包已经开始下载，您可以在通知栏点击暂停", Toast.LENGTH_LONG).show();
        } else {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "应用安装包已经开始下载，您可以在通知栏点击暂停", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void getLastPageInfo(JSONObject object, final CompletionHandler handler) {
        // Reads the tracker's last title and URL inside the posted task. If a put fails, the
        // object built so far is still sent, so the page always gets some reply.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                JSONObject retObject = new JSONObject();
                try {
                    retObject.put("title", PageTracker.getInstance().getLastTitle());
                    retObject.put("url", PageTracker.getInstance().getLastUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(retObject.toString());
            }
        }, false);

    }

    @JavascriptInterface
    public void isNotificationEnabled(JSONObject object, final CompletionHandler handler) throws JSONException {
        JSONObject result = new JSONObject();
        boolean status = NotificationUtils.isNotificationEnabled(mContext);
        int retStatus = status ? 1 : 0;
        result.put("status", retStatus);
        handler.complete(result.toString());
    }

    @JavascriptInterface
    public void openNotification(JSONObject object) {
        // Opens the system notification settings without checking whether mContext is still set.
        NotificationUtils.openNotificationSettings(mContext);
    }

    @JavascriptInterface
    public void setActionButtons(JSONObject object) {
        if (object == null) {
            return;
        }
        // The object is captured here and serialized only when the task runs; the container
        // receives it as a string.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                WebContainer webContainer = getContainer();
                if (webContainer == null) {
                    return;
                }
                webContainer.setActionButtons(object.toString());
            }
        }, false);
    }

    /**
     * Returns the container's activity, or null once the container reference yields nothing.
     */
    protected Activity getActivity() {
        WebContainer webContainer = getContainer();
        if (webContainer != null) {
            return webContainer.getActivity();
        }
        return null;
    }

    protected WebView getWebView() {
        return webViewReference != null ? webViewReference.get() : null;
    }

    /**
     * Releases the shared ShareManager instance and clears the WebView and context references.
     * containerReference is left as it is, so getContainer can still return the container after
     * this call.
     */
    public void destory() {
        ShareManager.getInstance().release();
        isDestroy = true;
        webViewReference = null;
        mContext = null;
    }

}
