/*
 * ButterKnife binding for WithdrawDetailActivity. It fills the record container and the empty
 * text, and routes debounced img_back clicks to back(). unbind clears both and throws on a second
 * call.
 */
package com.quavafen.stepaward.module.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
	private WithdrawDetailActivity target;

	private View backView;

	@UiThread
	public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
		// Looks views up in the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
		this.target = target;

		View view;
		// Throws if either id is missing or holds another view type.
		target.llWithdrawRecords = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_records, "field 'llWithdrawRecords'", LinearLayout.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WithdrawDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a repeat unbind hit the check above.
		this.target = null;

		target.llWithdrawRecords = null;
		target.tvEmpty = null;

		// Removing the listener keeps the view from calling back() after unbinding.
		backView.setOnClickListener(null);
		backView = null;
	}
}
