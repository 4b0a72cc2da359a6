/*
 * Connects LoginActivity's back button and its WEIXIN login button to the activity's back() and
 * wechatLogin() through debouncing click listeners. unbind() removes both listeners and drops the
 * stored references, and a second call throws.
 */
package com.quavafen.stepaward.module.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View backView;

	private View wechatLoginView;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// Binds against the whole window's decor view, so the activity's content view must already
		// be set when this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not in the layout, and the description string names
		// the target method in that error.
		view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_wechat_login, "method 'wechatLogin'");
		wechatLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.wechatLogin();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind() fails here instead of calling setOnClickListener on fields that were
		// already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		backView.setOnClickListener(null);
		backView = null;
		wechatLoginView.setOnClickListener(null);
		wechatLoginView = null;
	}
}
