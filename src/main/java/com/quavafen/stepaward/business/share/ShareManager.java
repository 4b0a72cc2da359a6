/*
 * Shares text from a web page to WeChat through the Umeng share SDK. A process-wide singleton
 * holds the last share data, which setShareData parses from JSON. share first checks that WeChat
 * is installed, then sends the content text, or the title if content is missing. The listener gets
 * onError, or onStart followed by the SDK callbacks. release clears the stored data.
 */
package com.quavafen.stepaward.business.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页发起的分享：分享内容为 {title, content}，分享到微信
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    /**
     * The last parsed share payload; it starts empty so share works before setShareData is called.
     */
    private JSONObject shareData = new JSONObject();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Bad JSON falls back to an empty object, so a later share sends an empty text instead of
     * throwing.
     */
    public ShareManager setShareData(String json) {
        try {
            shareData = new JSONObject(json);
        } catch (JSONException e) {
            shareData = new JSONObject();
        }
        return this;
    }

    public void share(Activity activity, UMShareListener listener) {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // If WeChat is missing, the listener only gets onError, and onStart is never called.
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onError(platform, new IllegalStateException("platform not installed"));
            return;
        }
        // onStart is sent by hand before the share begins.
        listener.onStart(platform);
        // Text is content if that key exists, otherwise title, otherwise "". For example,
        // {"title":"A"} shares "A", while {"content":""} shares "".
        new ShareAction(activity).setPlatform(platform)
                .withText(shareData.optString("content", shareData.optString("title")))
                .setCallback(listener)
                .share();
    }

    /**
     * Drops the payload so a later share does not reuse it.
     */
    public void release() {
        shareData = new JSONObject();
    }
}
