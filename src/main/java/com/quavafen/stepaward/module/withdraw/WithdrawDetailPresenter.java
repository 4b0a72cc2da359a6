/*
 * Loads the user's withdrawal records through UserApi and hands the list, or the error's message,
 * to the view. destroy only detaches the view: the request itself keeps running, and its callbacks
 * then do nothing.
 */
package com.quavafen.stepaward.module.withdraw;

import android.content.Context;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.api.UserApi;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.WithdrawRecord;

import java.util.List;

/**
 * 提现明细：读取本用户的提现记录
 */
public class WithdrawDetailPresenter {

    private final UserApi api;
    /**
     * Not final because destroy clears it; both callbacks check it for null.
     */
    private WithdrawDetailView view;

    public WithdrawDetailPresenter(Context context, WithdrawDetailView view) {
        this.api = new UserApi(context);
        this.view = view;
    }

    public void loadRecords() {
        api.getWithdrawRecords(new NetworkResultHelper<List<WithdrawRecord>>() {
            @Override
            public void onSuccess(List<WithdrawRecord> data) {
                if (view != null) {
                    view.showRecords(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (view != null) {
                    // Failures surface as a toast carrying the server error's message.
                    view.showToast(error.getMsg());
                }
            }
        });
    }

    public void destroy() {
        view = null;
    }
}
