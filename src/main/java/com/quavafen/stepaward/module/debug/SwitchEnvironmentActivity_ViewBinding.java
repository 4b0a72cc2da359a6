/*
 * Binds SwitchEnvironmentActivity's views by id when it is constructed and clears them again in
 * unbind. The constructor fills six view fields on the activity. It then sends clicks from the
 * back image, the switch button and both rb radio buttons to the activity's one onViewClicked,
 * which must tell them apart by the View it receives. webRb1 and webRb2 get no listener here. The
 * four clickable views are kept in fields so unbind can detach their listeners, and unbind may
 * succeed once per binding.
 */
package com.quavafen.stepaward.module.debug;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

public class SwitchEnvironmentActivity_ViewBinding implements Unbinder {
  private SwitchEnvironmentActivity target;

  private View viewImgBack;

  private View viewSwitchBtn;

  private View viewRb1;

  private View viewRb2;

  public SwitchEnvironmentActivity_ViewBinding(final SwitchEnvironmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must hold every id looked up here; the quoted string only names the
    // field in that error.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.webRb1 = Utils.findRequiredViewAsType(source, R.id.web_rb_1, "field 'webRb1'", RadioButton.class);
    target.webRb2 = Utils.findRequiredViewAsType(source, R.id.web_rb_2, "field 'webRb2'", RadioButton.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switch_btn is both stored as switchBtn and given a listener; both refer to the same View
    // object.
    view = Utils.findRequiredView(source, R.id.switch_btn, "method 'onViewClicked'");
    viewSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb1, "method 'onViewClicked'");
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onViewClicked'");
    viewRb2 = view;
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
    SwitchEnvironmentActivity target = this.target;
    // The target is nulled before anything else, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.webRb1 = null;
    target.webRb2 = null;
    target.switchBtn = null;
    target.tvTitle = null;

    // Each listener holds the activity as its target, so it is removed to stop the views from
    // keeping the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
  }
}
