/*
 * Wires SignInDialogActivity's view fields and click handling to the inflated layout, then clears
 * them on unbind. The constructor looks up nine required views by id and assigns them to the
 * activity's fields. Four of those views (close, normal sign, more, advance sign) get a debouncing
 * click listener that routes to onViewClicked. Those four are also kept here, so unbind can detach
 * their listeners after it nulls the activity's fields.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SignInDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private SignInDialogActivity target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View normalSignView;

  private View moreView;

  private View advanceSignView;

  @UiThread
  public SignInDialogActivity_ViewBinding(SignInDialogActivity target) {
    // For an activity, the window's decor view is the root searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDialogActivity_ViewBinding(final SignInDialogActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised if the id is missing or the view
    // has the wrong type.
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close_btn, "field 'ivDialogClose' and method 'onViewClicked'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close_btn, "field 'ivDialogClose'", ImageView.class);
    closeView = view;
    // Debouncing drops a rapid second tap, so a double tap does not start two sign requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_normal_sign, "field 'mTvNormalSignBtn' and method 'onViewClicked'");
    target.mTvNormalSignBtn = Utils.castView(view, R.id.tv_normal_sign, "field 'mTvNormalSignBtn'", TextView.class);
    normalSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
    target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayRemain = Utils.findRequiredViewAsType(source, R.id.tv_today_remain, "field 'tvTodayRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn' and method 'onViewClicked'");
    target.mTvAdvanceSignBtn = Utils.castView(view, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn'", TextView.class);
    advanceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAdvanceSignTip = Utils.findRequiredViewAsType(source, R.id.tv_advance_sign_tip, "field 'mTvAdvanceSignTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialogActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.signView = null;
    target.ivDialogClose = null;
    target.mRlDoubleBtn = null;
    target.mTvNormalSignBtn = null;
    target.tvMoreBtn = null;
    target.tvTodayRemain = null;
    target.mTvAdvanceSignBtn = null;
    target.mTvAdvanceSignTip = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    normalSignView.setOnClickListener(null);
    normalSignView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    advanceSignView.setOnClickListener(null);
    advanceSignView = null;
  }
}
