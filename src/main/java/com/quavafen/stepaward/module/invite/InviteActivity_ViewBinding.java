/*
 * Binds InviteActivity's eight view fields by id and sends clicks from five views to the
 * activity's one onClick, which must tell them apart by the View it receives. The clickable views
 * are kept in fields so unbind can remove their listeners. Every lookup is required, so a layout
 * without one of these ids, or with a view of another type, makes the constructor throw. unbind
 * may succeed once per binding.
 */
package com.quavafen.stepaward.module.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View viewIvBack;

  private View viewTvRule;

  private View viewTvCopy;

  private View viewBtnInvite;

  private View viewTvInvite2;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in the error thrown when a view is missing.
    target.tvInvitateCoin = Utils.findRequiredViewAsType(source, R.id.tv_invitate_coin, "field 'tvInvitateCoin'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCode'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    target.tvShareInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_share_invite_code, "field 'tvShareInviteCode'", TextView.class);
    target.rvInviteList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'rvInviteList'", RecyclerView.class);
    target.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums, "field 'tvInviteNums'", TextView.class);
    target.shareContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'shareContentLayout'", RelativeLayout.class);
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // being handled, so a fast double tap on any of these reaches onClick once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_invite is both the btnInvite field and a click source; both refer to the same Button.
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_2, "method 'onClick'");
    viewTvInvite2 = view;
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
    InviteActivity target = this.target;
    // The target is nulled first so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitateCoin = null;
    target.qrCode = null;
    target.tvInviteCode = null;
    target.btnInvite = null;
    target.tvShareInviteCode = null;
    target.rvInviteList = null;
    target.tvInviteNums = null;
    target.shareContentLayout = null;

    // Each listener holds the activity, so it is removed to stop the views from keeping the
    // activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewTvInvite2.setOnClickListener(null);
    viewTvInvite2 = null;
  }
}
