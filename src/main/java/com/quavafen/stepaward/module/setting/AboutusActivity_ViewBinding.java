/*
 * ButterKnife binding for AboutusActivity. It fills the icon, name and version views and routes
 * debounced img_back clicks to back(). unbind clears all of it and throws if it is called a second
 * time.
 */
package com.quavafen.stepaward.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class AboutusActivity_ViewBinding implements Unbinder {
	private AboutusActivity target;

	private View backView;

	@UiThread
	public AboutusActivity_ViewBinding(AboutusActivity target) {
		// Searches the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
		this.target = target;

		View view;
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
		target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
		target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
		// A missing img_back throws here; the quoted text names the method in the error.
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
		AboutusActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled first so a repeat unbind fails the check above.
		this.target = null;

		target.ivIcon = null;
		target.tvAppName = null;
		target.tvVersion = null;

		// Dropping the listener stops the view from calling back() on a finished activity.
		backView.setOnClickListener(null);
		backView = null;
	}
}
