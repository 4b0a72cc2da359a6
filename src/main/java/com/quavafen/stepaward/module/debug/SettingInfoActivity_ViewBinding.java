/*
 * Binds the views of SettingInfoActivity: it sets the info TextView field and wires the back
 * image's click to target.back(). unbind clears the field and the click listener, and a second
 * unbind throws.
 */
package com.quavafen.stepaward.module.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SettingInfoActivity_ViewBinding implements Unbinder {
	private SettingInfoActivity target;

	/**
	 * Kept so unbind can remove its click listener.
	 */
	private View backView;

	@UiThread
	public SettingInfoActivity_ViewBinding(SettingInfoActivity target) {
		// Uses the window's decor view as the root for looking up views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingInfoActivity_ViewBinding(final SettingInfoActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the view is missing or is not a TextView.
		target.tvSettingInfo = Utils.findRequiredViewAsType(source, R.id.tv_setting_info, "field 'tvSettingInfo'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
		backView = view;
		// The debouncing listener ignores extra clicks that arrive before the click already in
		// progress has been handled.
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
		SettingInfoActivity target = this.target;
		// target is null after the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSettingInfo = null;

		// Removes the listener so it no longer refers to the Activity.
		backView.setOnClickListener(null);
		backView = null;
	}
}
