/*
 * Connects the dialog's @BindView fields and its @OnClick handler to views in the layout, and
 * undoes this in unbind. The single-argument constructor binds against the window's decor view, so
 * the content view must already be set. Each clickable view is kept in its own field so unbind can
 * remove its listener. All three click listeners forward to onViewClicked, which switches on the
 * view id.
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
import com.obraren.sceneadsdk.view.ticker.TickerView;

public class SignInResultDialogActivity_ViewBinding implements Unbinder {
  private SignInResultDialogActivity target;

  private View view2131363632;

  private View view2131363621;

  private View view2131363666;

  @UiThread
  public SignInResultDialogActivity_ViewBinding(SignInResultDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInResultDialogActivity_ViewBinding(final SignInResultDialogActivity target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TickerView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    // Each click target is looked up once, cast into its field, remembered for unbind and given a
    // debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
    target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
    view2131363632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    view2131363621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_btn, "field 'mTvSignDoubleBtn' and method 'onViewClicked'");
    target.mTvSignDoubleBtn = Utils.castView(view, R.id.tv_double_btn, "field 'mTvSignDoubleBtn'", TextView.class);
    view2131363666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInResultDialogActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views.
    target.mFlAdLayout = null;
    target.signView = null;
    target.mRlDoubleBtn = null;
    target.ivLight = null;
    target.tvRewardCoin = null;
    target.tvMultiple = null;
    target.tvMoreBtn = null;
    target.tvGiveUp = null;
    target.mTvSignDoubleBtn = null;

    // Detaches the listeners, so the views stop holding the activity through target.
    view2131363632.setOnClickListener(null);
    view2131363632 = null;
    view2131363621.setOnClickListener(null);
    view2131363621 = null;
    view2131363666.setOnClickListener(null);
    view2131363666 = null;
  }
}
