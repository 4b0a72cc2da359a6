package com.quavafen.stepaward.module.invite;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.ClipboardUtils;

/**
 * 邀请码Holder，用于持有和管理邀请码
 */
public class InviteCodeHolder {

    private static String inviteCode = "";

    /**
     * 从剪贴板获取邀请码
     */
    public static void captureInviteCode(Context context) {
        if (!TextUtils.isEmpty(inviteCode)) {
            return;
        }
        try {
            CharSequence text = ClipboardUtils.getClipboardText(context);
            if (!TextUtils.isEmpty(text)) {
                String originInviteCode = text.toString();
                if (originInviteCode.startsWith("appinvite://")) {
                    inviteCode = originInviteCode.substring(originInviteCode.lastIndexOf("/") + 1);
                    ClipboardUtils.setClipboardText(context, null, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取邀请码
     */
    public static String getInviteCode() {
        return inviteCode;
    }
}
