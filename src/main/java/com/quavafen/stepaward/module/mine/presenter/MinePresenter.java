/*
 * Backs the Mine tab: loads user info and withdrawal config through UserApi and submits
 * withdrawals, reporting each outcome to the MineView from BasePresenter and skipping it when view
 * is null. A successful withdrawal reruns both loads so the tab shows fresh figures. The lifecycle
 * hooks do nothing, so the screen has to start the loads itself.
 */
package com.quavafen.stepaward.module.mine.presenter;

import android.content.Context;

import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.mine.view.MineView;

import org.json.JSONObject;

/**
 * 我的页签：用户信息、提现配置与提现
 */
public class MinePresenter extends BasePresenter<MineView> {

    private final UserApi api;

    public MinePresenter(Context context, MineView view) {
        super(context, view);
        api = new UserApi(context);
    }

    /**
     * On success the info is shown before onLoadSuccess is signalled; any failure is reported as
     * onNetworkError.
     */
    public void loadUserInfo() {
        api.getMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (view != null) {
                    view.showUserInfo(data);
                    view.onLoadSuccess();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (view != null) {
                    view.onNetworkError();
                }
            }
        });
    }

    /**
     * A failure here is reported through onLoadFailed, unlike the other two requests, which use
     * onNetworkError.
     */
    public void loadWithdrawConfig() {
        api.getWithdrawConfig(new NetworkResultHelper<WithdrawConfig>() {
            @Override
            public void onSuccess(WithdrawConfig data) {
                if (view != null) {
                    view.showWithdrawConfig(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (view != null) {
                    view.onLoadFailed();
                }
            }
        });
    }

    /** 提现：成功后刷新金币；额度不足时弹额度提示；其它失败提示原因 */
    public void withdraw(float money) {
        api.withdraw(money, response -> {
            if (view == null) {
                return;
            }
            // The reply is read as raw JSON. Example: {code:1, data:{dayLimit:3, surplus:0}} fails
            // the first test but has dayLimit, so the limit dialog gets (money, 0, 3); {code:1,
            // msg} with no data object falls through to the toast.
            JSONObject data = response.optJSONObject("data");
            // A missing code reads as -1, which counts as failure; code 0 with no data object ends
            // in the toast.
            if (response.optInt("code", -1) == 0 && data != null) {
                view.showPopup(data.optString("title"), data.optString("content"));
                view.refreshJindou();
                loadUserInfo();
                loadWithdrawConfig();
            } else if (data != null && data.has("dayLimit")) {
                view.showWithdrawLimitDialog(money, data.optInt("surplus"), data.optInt("dayLimit"));
            } else {
                view.showToast(response.optString("msg"));
            }
        }, error -> {
            if (view != null) {
                view.onNetworkError();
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
