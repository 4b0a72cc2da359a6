/*
 * Withdrawal record list at route /withdraw/detail. initViews creates a WithdrawDetailPresenter
 * and starts the load, and the presenter answers through showRecords or showToast. onDestroy
 * detaches the presenter so late replies are dropped. Each record becomes one plain TextView row.
 */
package com.quavafen.stepaward.module.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.net.bean.account.WithdrawRecord;

import java.util.List;

/**
 * 提现明细：金额、时间、状态；没有记录时显示空页
 */
@Route(path = "/withdraw/detail")
public class WithdrawDetailActivity extends BaseActivity implements WithdrawDetailView {

    @BindView(R.id.ll_withdraw_records)
    LinearLayout llWithdrawRecords;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private WithdrawDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // presenter is set only here, so onDestroy relies on initViews having run.
        presenter = new WithdrawDetailPresenter(this, this);
        presenter.loadRecords();
    }

    @Override
    public void showRecords(List<WithdrawRecord> records) {
        // Old rows are removed first so a second load does not duplicate them.
        llWithdrawRecords.removeAllViews();
        // null and an empty list both show the empty text; for example, an empty list shows
        // tvEmpty and the loop below adds nothing.
        tvEmpty.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        if (records == null) {
            return;
        }
        for (WithdrawRecord record : records) {
            TextView item = new TextView(this);
            // Row format: money, 元, two spaces, time, two spaces, state.
            item.setText(record.getMoney() + "元  " + record.getTime() + "  " + record.getState());
            llWithdrawRecords.addView(item);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
