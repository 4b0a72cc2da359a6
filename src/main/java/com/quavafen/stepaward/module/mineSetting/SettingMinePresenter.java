/*
 * Carries out the WeChat unbind for the settings fragment as a logout request through UserApi and
 * reports the outcome to SettingMineView. On success it clears the saved token, posts
 * WechatEvent(4) on the default EventBus, then calls onWechatUnbound; on failure it passes the
 * server message to showToast. Both callbacks return first when the inherited destroyed flag is
 * set or the view is null, so in that case nothing is saved, posted or shown.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.event.WechatEvent;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingMinePresenter extends BasePresenter<SettingMineView> {

    /**
     * Built once in the constructor from the context the fragment passes in.
     */
    private UserApi client;

    protected SettingMinePresenter(Context context, SettingMineView view) {
        super(context, view);
        client = new UserApi(context);
    }

    public void unbindWechat() {
        if (client == null) return;

        // Sends an empty JSON body; the result comes back asynchronously through the callbacks
        // below.
        client.logOut(new JSONObject(), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (destroyed || view == null) {
                    return;
                }

                LoginUtils.saveToken(StepGiftApplication.getAppContext(), "");
                EventBus.getDefault().post(new WechatEvent(4));
                view.onWechatUnbound();
            }

            @Override
            public void onFail(CommonServerError error) {
                if (destroyed || view == null) {
                    return;
                }
                // A null or empty server message leaves msg as the empty string, so showToast
                // never receives null.
                String msg = "";
                if (!TextUtils.isEmpty(error.getMsg())) {
                    msg = error.getMsg();
                }
                view.showToast(msg);
            }
        });
    }

    /**
     * These lifecycle hooks and onDestroy below are empty, so they add no behaviour of their own.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
    }
}
