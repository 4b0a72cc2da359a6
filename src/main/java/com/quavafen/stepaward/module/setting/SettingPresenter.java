/*
 * Runs the WeChat unbind for SettingActivity as a logout request through UserApi and reports the
 * outcome to SettingView. On success it always clears the saved token and posts WechatEvent(4) on
 * the default EventBus, then calls onWechatUnbound only if the presenter is not destroyed. On
 * failure it shows the server message, also only while not destroyed. onDestroy sets the flag and
 * drops the view, which guards callbacks that arrive after the activity is gone.
 */
package com.quavafen.stepaward.module.setting;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.event.WechatEvent;
import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingPresenter implements Lifecycle {

    private UserApi client;
    private SettingView view;
    /**
     * Set once in onDestroy and never cleared; the callbacks check it before touching view, which
     * is null by then.
     */
    private boolean destroyed;

    public SettingPresenter(Context context, SettingView view) {
        this.view = view;
        client = new UserApi(context);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        destroyed = true;
        view = null;
    }

    public void unbindWechat() {
        // Sends an empty JSON body; either callback may run after onDestroy because the request is
        // asynchronous.
        client.logOut(new JSONObject(), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Clearing the token and posting the event run even after onDestroy; only the view
                // callback is skipped.
                LoginUtils.saveToken(StepGiftApplication.getAppContext(), "");
                EventBus.getDefault().post(new WechatEvent(4));
                if (!destroyed) {
                    view.onWechatUnbound();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (!destroyed) {
                    // A null or empty server message leaves msg as the empty string, so showToast
                    // never receives null.
                    String msg = "";
                    if (!TextUtils.isEmpty(error.getMsg())) {
                        msg = error.getMsg();
                    }
                    view.showToast(msg);
                }
            }
        });
    }
}
