/*
 * Fetches the current user's info through UserApi and hands it to the start dialog, which keeps
 * only the coin balance. A successful response is passed on as it is, even when it is null. A
 * failed one is dropped, so the dialog keeps its default coin of 0. The lifecycle methods do
 * nothing.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.content.Context;

import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

public class GuideRewardStartPresenter implements Lifecycle {

    private UserApi apiClient;
    private GuideRewardStartListener listener;

    public GuideRewardStartPresenter(Context mContext, GuideRewardStartListener myListener) {
        apiClient = new UserApi(mContext);
        this.listener = myListener;
    }

    public void loadUserInfo() {
        if (apiClient == null) return;
        // The first argument is passed as null; the result arrives through the NetworkResultHelper
        // callbacks.
        apiClient.getMyInfo(null, new NetworkResultHelper<UserInfo>() {

            @Override
            public void onSuccess(UserInfo data) {
                dispatchUserInfo(data);
            }

            @Override
            public void onFail(CommonServerError error) {

            }

            public void dispatchUserInfo(UserInfo userInfo) {
                if (listener != null) {
                    listener.onUserInfoLoaded(userInfo);
                }
            }
        });
    }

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
