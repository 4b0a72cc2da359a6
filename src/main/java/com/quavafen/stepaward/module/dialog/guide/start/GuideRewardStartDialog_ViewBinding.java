/*
 * Binds the start dialog's amount text, agreement text and reward layout by ID, and routes
 * debounced clicks on the bottom button to onClose. The bottom button is kept only as a click
 * source, not as a field of the dialog. Missing views or wrong types make the find calls throw.
 * unbind clears the fields and the listener, and throws if it is called twice.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class GuideRewardStartDialog_ViewBinding implements Unbinder {
  private GuideRewardStartDialog target;

  private View bottomButton;

  @UiThread
  public GuideRewardStartDialog_ViewBinding(GuideRewardStartDialog target) {
    // Searches the whole window decor view, so every bound ID must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideRewardStartDialog_ViewBinding(final GuideRewardStartDialog target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.rmb_num, "field 'moneyTv'", TextView.class);
    target.mUserAgreementTv = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'mUserAgreementTv'", TextView.class);
    target.llGuideUserReward = Utils.findRequiredViewAsType(source, R.id.ll_guide_user_reward, "field 'llGuideUserReward'", LinearLayout.class);
    // The button is found only to attach the listener, and it is stored so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "method 'onClose'");
    bottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideRewardStartDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.mUserAgreementTv = null;
    target.llGuideUserReward = null;

    bottomButton.setOnClickListener(null);
    bottomButton = null;
  }
}
