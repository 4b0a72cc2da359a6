/*
 * Callbacks WithdrawDetailPresenter uses to give the screen either the record list or a failure
 * message.
 */
package com.quavafen.stepaward.module.withdraw;

import com.quavafen.stepaward.business.net.bean.account.WithdrawRecord;

import java.util.List;

/**
 * 提现明细MVP:View
 */
public interface WithdrawDetailView {

    void showRecords(List<WithdrawRecord> records);

    void showToast(String msg);
}
