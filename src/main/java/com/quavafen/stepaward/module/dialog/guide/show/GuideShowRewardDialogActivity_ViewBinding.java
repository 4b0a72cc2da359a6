/*
 * Binds the show-reward dialog's three views by ID and routes debounced clicks on its claim button
 * to onViewClicked. The one-argument constructor searches the window's decor view. A missing view
 * or a wrong type makes the find calls throw, so the layout and the field types must stay in step.
 * unbind clears the fields and the click listener and may run only once.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.view.ticker.TickerView;

public class GuideShowRewardDialogActivity_ViewBinding implements Unbinder {
  private GuideShowRewardDialogActivity target;

  private View readNowButton;

  @UiThread
  public GuideShowRewardDialogActivity_ViewBinding(GuideShowRewardDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideShowRewardDialogActivity_ViewBinding(final GuideShowRewardDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton'", TextView.class);
    readNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideShowRewardDialogActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mTvCoinTitleReward = null;
    target.mTvButton = null;

    readNowButton.setOnClickListener(null);
    readNowButton = null;
  }
}
