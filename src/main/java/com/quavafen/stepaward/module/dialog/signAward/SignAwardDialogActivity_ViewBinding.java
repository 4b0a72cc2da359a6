/*
 * Binds SignAwardDialogActivity's twelve view fields by id when it is constructed and clears them
 * again in unbind. Clicks on the close image and the double button both go to the activity's one
 * onViewClicked, which has to tell them apart by the View it receives. Only those two views keep a
 * listener, and they are held in fields so unbind can detach them. Every lookup is required, so a
 * layout without one of these ids, or with a view of another type, makes the constructor throw. A
 * second unbind throws IllegalStateException.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obraren.sceneadsdk.view.ticker.TickerView;
import com.quavafen.stepaward.R;

public class SignAwardDialogActivity_ViewBinding implements Unbinder {
  private SignAwardDialogActivity target;

  private View viewIvSignAwardDialogClose;

  private View viewRlSignAwardDoubleBtn;

  public SignAwardDialogActivity_ViewBinding(final SignAwardDialogActivity target, View source) {
    this.target = target;

    View view;
    // The title reward is a TickerView from the ad SDK, not a TextView, so the activity must use
    // that class's API to set it.
    target.mTvSignTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title, "field 'mTvSignTitleReward'", TickerView.class);
    target.mTvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_content, "field 'mTvSignContent'", TextView.class);
    target.mLlSign7dayLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_7day_layout, "field 'mLlSign7dayLayout'", LinearLayout.class);
    target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
    target.mTvDoubleBtn = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_double_btn, "field 'mTvDoubleBtn'", TextView.class);
    target.mTvSignTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title_left, "field 'mTvSignTitleLeft'", TextView.class);
    target.mTvSignTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title_right, "field 'mTvSignTitleRight'", TextView.class);
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    // iv_sign_award_dialog_close is looked up twice, once as the mIvClose field and once for the
    // click listener; both refer to the same View object.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_sign_award_dialog_close, "field 'mIvClose'", ImageView.class);
    target.mRlSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_dialog_layout, "field 'mRlSignLayout'", RelativeLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_sign_award_dialog_7day_light, "field 'mIvLight'", ImageView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_count_down, "field 'mTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_award_dialog_close, "method 'onViewClicked'");
    viewIvSignAwardDialogClose = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // being handled, which keeps a double tap from closing or doubling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sign_award_double_btn is also the mRlDoubleBtn field, so clicks and the field refer to
    // one RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_sign_award_double_btn, "method 'onViewClicked'");
    viewRlSignAwardDoubleBtn = view;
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
    SignAwardDialogActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSignTitleReward = null;
    target.mTvSignContent = null;
    target.mLlSign7dayLayout = null;
    target.mRlDoubleBtn = null;
    target.mTvDoubleBtn = null;
    target.mTvSignTitleLeft = null;
    target.mTvSignTitleRight = null;
    target.mFlAdLayout = null;
    target.mIvClose = null;
    target.mRlSignLayout = null;
    target.mIvLight = null;
    target.mTvCountDown = null;

    // The listeners hold the activity as target, so they are removed before the view references
    // are dropped.
    viewIvSignAwardDialogClose.setOnClickListener(null);
    viewIvSignAwardDialogClose = null;
    viewRlSignAwardDoubleBtn.setOnClickListener(null);
    viewRlSignAwardDoubleBtn = null;
  }
}
