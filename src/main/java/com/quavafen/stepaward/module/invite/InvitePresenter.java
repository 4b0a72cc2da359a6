/*
 * Loads invite information through UserApi and passes the result to an InviteView. loadInviteInfo
 * shows loading first, and either callback hides it, then shows the info or the error. destroy
 * drops the view, and the callbacks check for null, so a reply that arrives later is ignored.
 */
package com.quavafen.stepaward.module.invite;

import android.content.Context;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

/**
 * 邀请页：读取邀请信息
 */
public class InvitePresenter {

    private final UserApi api;
    private InviteView view;

    public InvitePresenter(Context context, InviteView view) {
        this.api = new UserApi(context);
        this.view = view;
    }

    public void loadInviteInfo() {
        // Called without a null check, so loadInviteInfo must not be called after destroy.
        view.showLoading();
        api.getInviteInfo(new NetworkResultHelper<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean data) {
                if (view != null) {
                    view.hideLoading();
                    view.showInviteInfo(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (view != null) {
                    view.hideLoading();
                    view.showError();
                }
            }
        });
    }

    public void destroy() {
        // The request itself goes on; only its result is discarded once the view is gone.
        view = null;
    }
}
