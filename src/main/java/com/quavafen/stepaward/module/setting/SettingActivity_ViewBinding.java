/*
 * Binds SettingActivity's title, WeChat label and three test-mode rows by id into its fields, and
 * wires the back image to call back(). findRequiredViewAsType and findRequiredView fail at bind
 * time when a view is missing or has the wrong type. unbind reverses this: it nulls the fields,
 * removes the back listener, and throws if the bindings were already cleared.
 */
package com.quavafen.stepaward.module.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;

	/**
	 * Kept so unbind can remove the click listener it installed.
	 */
	private View backView;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		// Uses the window's decor view as the root in which every id is looked up.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		View view;
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mActivitySettingDebugInfo = Utils.findRequiredViewAsType(source, R.id.activity_setting_debug_info, "field 'mActivitySettingDebugInfo'", RelativeLayout.class);
		target.mActivitySettingOutsideAd = Utils.findRequiredViewAsType(source, R.id.activity_setting_outside_ad, "field 'mActivitySettingOutsideAd'", RelativeLayout.class);
		target.mActivitySettingEye = Utils.findRequiredViewAsType(source, R.id.activity_setting_eye, "field 'mActivitySettingEye'", RelativeLayout.class);
		target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
		backView = view;
		// ButterKnife's debouncing listener filters rapid repeated clicks before calling back().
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
		SettingActivity target = this.target;
		// target is nulled on the first unbind, so a second call ends here with an exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mActivitySettingDebugInfo = null;
		target.mActivitySettingOutsideAd = null;
		target.mActivitySettingEye = null;
		target.tvWechatLogin = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
