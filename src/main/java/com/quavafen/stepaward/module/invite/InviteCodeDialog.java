/*
 * Asks for a friend's invite code in an input dialog and sends the trimmed text to
 * UserApi.bindInviteCode. On success it shows a toast and then calls the optional listener. On
 * failure it shows the server's message and does not call the listener. Each show builds a new
 * dialog and a new input field.
 */
package com.quavafen.stepaward.module.invite;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/**
 * 填写好友的邀请码，服务器确认后回调
 */
public class InviteCodeDialog {

    public interface OnSuccessListener {
        void onSuccess();
    }

    private final Context context;
    private OnSuccessListener listener;

    public InviteCodeDialog(Context context) {
        this.context = context;
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void show() {
        EditText input = new EditText(context);
        input.setHint("请输入邀请码");
        new AlertDialog.Builder(context).setTitle("填写邀请码").setView(input)
                .setPositiveButton("确定", (dialog, which) -> bind(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void bind(String code) {
        // A new UserApi is made for each request, on the same context the dialog was shown with.
        new UserApi(context).bindInviteCode(code, new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(context, "邀请码填写成功");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                // The server's error text is shown as is; the dialog has already closed, so the
                // user must reopen it to try again.
                ToastUtils.show(context, error.getMsg());
            }
        });
    }
}
