/*
 * Binds GoldPigAwardDialog's ad container to mFlAdContainer and sends both the cancel and the
 * reward buttons to the dialog's onClose(View). Inside onClose, the passed view's id tells the two
 * actions apart. unbind() nulls the container field on the dialog before clearing both listeners,
 * and it refuses to run twice.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

public class GoldPigAwardDialog_ViewBinding implements Unbinder {
  private GoldPigAwardDialog target;

  private View viewTvGoldPigCancelBtn;

  private View viewTvGoldPigRewardBtn;

  public GoldPigAwardDialog_ViewBinding(final GoldPigAwardDialog target, View source) {
    this.target = target;

    View view;
    // A layout without fl_ad_container, or with a view under that id that is not a FrameLayout,
    // makes this lookup throw when the dialog binds.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gold_pig_cancel_btn, "method 'onClose'");
    viewTvGoldPigCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    // The reward button shares onClose with cancel, so any reward handling must branch on the view
    // inside onClose.
    view = Utils.findRequiredView(source, R.id.tv_gold_pig_reward_btn, "method 'onClose'");
    viewTvGoldPigRewardBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldPigAwardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;

    viewTvGoldPigCancelBtn.setOnClickListener(null);
    viewTvGoldPigCancelBtn = null;
    viewTvGoldPigRewardBtn.setOnClickListener(null);
    viewTvGoldPigRewardBtn = null;
  }
}
