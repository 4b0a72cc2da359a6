/*
 * ButterKnife binding for SettingMineFragment. The constructor fills three view fields and puts
 * debounced click listeners on six views, and every one is routed to target.onClick, which must
 * tell them apart by view id. unbind clears the fields and listeners and may run only once,
 * because it nulls target first.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

public class SettingMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private SettingMineFragment target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View viewActivitySettingFeedback;

  private View viewActivitySettingAboutUs;

  private View viewActivitySettingDebugInfo;

  private View viewActivitySettingPrivateProtocol;

  private View viewActivitySettingUserProtocol;

  private View viewActivityWechatLogin;

  public SettingMineFragment_ViewBinding(final SettingMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mActivitySettingDebugInfo = Utils.findRequiredViewAsType(source, R.id.activity_setting_debug_info, "field 'mActivitySettingDebugInfo'", RelativeLayout.class);
    target.mFadeStatusBar = Utils.findRequiredViewAsType(source, R.id.fade_status_bar, "field 'mFadeStatusBar'", View.class);
    target.mTvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'mTvWechatLogin'", TextView.class);
    // The local view is reused for each click target, so its value is saved in the matching field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.activity_setting_feedback, "method 'onClick'");
    viewActivitySettingFeedback = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_us, "method 'onClick'");
    viewActivitySettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same id as the mActivitySettingDebugInfo field, so that view is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.activity_setting_debug_info, "method 'onClick'");
    viewActivitySettingDebugInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_private_protocol, "method 'onClick'");
    viewActivitySettingPrivateProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_user_protocol, "method 'onClick'");
    viewActivitySettingUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A different id from tv_wechat_login above: the click goes on this view, and the text field
    // points at that one.
    view = Utils.findRequiredView(source, R.id.activity_wechat_login, "method 'onClick'");
    viewActivityWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivitySettingDebugInfo = null;
    target.mFadeStatusBar = null;
    target.mTvWechatLogin = null;

    // Listeners are removed as well as the fields being cleared, so the views stop calling into
    // the fragment.
    viewActivitySettingFeedback.setOnClickListener(null);
    viewActivitySettingFeedback = null;
    viewActivitySettingAboutUs.setOnClickListener(null);
    viewActivitySettingAboutUs = null;
    viewActivitySettingDebugInfo.setOnClickListener(null);
    viewActivitySettingDebugInfo = null;
    viewActivitySettingPrivateProtocol.setOnClickListener(null);
    viewActivitySettingPrivateProtocol = null;
    viewActivitySettingUserProtocol.setOnClickListener(null);
    viewActivitySettingUserProtocol = null;
    viewActivityWechatLogin.setOnClickListener(null);
    viewActivityWechatLogin = null;
  }
}
