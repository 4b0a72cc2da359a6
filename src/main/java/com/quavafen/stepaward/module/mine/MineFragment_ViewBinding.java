/*
 * Connects MineFragment's layout to thirty fields and sends ten clickable views to the fragment's
 * single onViewClicked(View) handler. The constructor resolves each field with a typed lookup,
 * which throws when the id is missing or the view's class differs. It then gives each clickable
 * view its own debouncing listener. unbind() nulls every field on the fragment, removes the ten
 * listeners, clears the stored views and throws if called a second time. Until unbind runs, the
 * fragment keeps references to these views.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obraren.sceneadsdk.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.view.ticker.TickerView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fragment gets no field for the
   * withdraw-problem icon.
   */
  private View viewIvWithdrawProblem;

  private View viewTvWithdrawDetail;

  private View viewIvSetting;

  /**
   * Same view as the fragment's llGuideWithdrawBtn field, held again here so its listener can be
   * removed.
   */
  private View viewLlGuideWithdrawBtn;

  /**
   * The new-user sign view is clickable but, unlike its tips text, is not given to the fragment as
   * a field.
   */
  private View viewTvNewUserSign;

  /**
   * Same view as tvMineTitle, which is both a field and a click target.
   */
  private View viewTvMineTitle;

  /**
   * Same view as tvGoSign.
   */
  private View viewTvGoSign;

  /**
   * Same view as llWithdrawComplaint.
   */
  private View viewLlWithdrawComplaint;

  /**
   * Same view as tvEnterInviteCode.
   */
  private View viewTvEnterInviteCode;

  /**
   * Same view as llAutoPermissionLayout.
   */
  private View viewAutoPermissionLayout;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // GoldPigAwardDialog also uses the id fl_ad_container, but each lookup searches only within
    // its own source view, so the two do not clash.
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    // tvCoin must be a TickerView; a plain TextView at tv_coin would make this type check throw.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TickerView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    target.llWithdrawContent = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_content, "field 'llWithdrawContent'", LinearLayout.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.tvNewUserSignTips = Utils.findRequiredViewAsType(source, R.id.tv_new_user_sign_tips, "field 'tvNewUserSignTips'", TextView.class);
    target.rlGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_guide_withdraw, "field 'rlGuideWithdraw'", RelativeLayout.class);
    target.llGuideWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.ll_guide_withdraw_btn, "field 'llGuideWithdrawBtn'", LinearLayout.class);
    target.tvGuideWithdrawBtnCountDown = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_count_down, "field 'tvGuideWithdrawBtnCountDown'", TextView.class);
    target.tvGuideWithdrawBtnContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_content, "field 'tvGuideWithdrawBtnContent'", TextView.class);
    // The class check passes for ProgressBar subclasses as well, since the lookup casts to the
    // given class.
    target.progressBarGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.progress_guide_withdraw, "field 'progressBarGuideWithdraw'", ProgressBar.class);
    target.tvGuideWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title, "field 'tvGuideWithdrawTitle'", TextView.class);
    target.tvGuideWithdrawContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content, "field 'tvGuideWithdrawContent'", TextView.class);
    target.tvGuideWithdrawProgressContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_progress_content, "field 'tvGuideWithdrawProgressContent'", TextView.class);
    target.tvGuideWithdrawTitleGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title_group, "field 'tvGuideWithdrawTitleGroup'", TextView.class);
    target.tvGuideWithdrawContentGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content_group, "field 'tvGuideWithdrawContentGroup'", TextView.class);
    target.llProgressGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_progress_guide_withdraw, "field 'llProgressGuideWithdraw'", LinearLayout.class);
    target.activityEntranceConfigView = Utils.findRequiredViewAsType(source, R.id.activity_entrance_config, "field 'activityEntranceConfigView'", ActivityEntranceConfigView.class);
    target.jindouFloatView = Utils.findRequiredViewAsType(source, R.id.fl_jindou, "field 'jindouFloatView'", JindouFloatView.class);
    // tv_go_sign is bound here as a field and again below for clicks; both refer to one view.
    target.tvGoSign = Utils.findRequiredViewAsType(source, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
    target.rlNewUserWithdrawTips = Utils.findRequiredViewAsType(source, R.id.rl_new_user_withdraw_tips, "field 'rlNewUserWithdrawTips'", RelativeLayout.class);
    target.ivGoldPigAward = Utils.findRequiredViewAsType(source, R.id.iv_gold_pig_award, "field 'ivGoldPigAward'", ImageView.class);
    target.ivRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'ivRedPackage'", ImageView.class);
    target.llAutoPermissionLayout = Utils.findRequiredViewAsType(source, R.id.auto_permission_layout, "field 'llAutoPermissionLayout'", LinearLayout.class);
    target.ivAutoPermissionTips = Utils.findRequiredViewAsType(source, R.id.auto_permission_tips_iv, "field 'ivAutoPermissionTips'", ImageView.class);
    target.tvAutoPermissionTips = Utils.findRequiredViewAsType(source, R.id.auto_permission_tips, "field 'tvAutoPermissionTips'", TextView.class);
    target.tvEnterInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_enter_invite_code, "field 'tvEnterInviteCode'", TextView.class);
    target.llWithdrawComplaint = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_complaint, "field 'llWithdrawComplaint'", LinearLayout.class);
    // The view at tv_marquee must be a MarqueeTextView or a subclass of it.
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.llRedPackageBox = Utils.findRequiredViewAsType(source, R.id.ll_red_package_box, "field 'llRedPackageBox'", LinearLayout.class);
    // Every listener below forwards to the same onViewClicked, so the handler has to branch on
    // p0's id. Adding a clickable view here also needs a matching branch there.
    view = Utils.findRequiredView(source, R.id.iv_withdraw_problem, "method 'onViewClicked'");
    viewIvWithdrawProblem = view;
    // DebouncingOnClickListener keeps its enabled flag as a static field. A tap on any one of
    // these views blocks taps on all the others until the main thread has handled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_detail, "method 'onViewClicked'");
    viewTvWithdrawDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide_withdraw_btn, "method 'onViewClicked'");
    viewLlGuideWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_user_sign, "method 'onViewClicked'");
    viewTvNewUserSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_title, "method 'onViewClicked'");
    viewTvMineTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_sign, "method 'onViewClicked'");
    viewTvGoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_complaint, "method 'onViewClicked'");
    viewLlWithdrawComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_invite_code, "method 'onViewClicked'");
    viewTvEnterInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // auto_permission_layout is also bound above as llAutoPermissionLayout, so hiding that field
    // also hides this click target.
    view = Utils.findRequiredView(source, R.id.auto_permission_layout, "method 'onViewClicked'");
    viewAutoPermissionLayout = view;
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
    // The local copy lets the fields still be nulled after this.target is cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor needs a matching line here, or the fragment keeps
    // holding that view after unbind.
    target.flAdContainer = null;
    target.tvCoin = null;
    target.tvTransferMoney = null;
    target.llWithdrawContent = null;
    target.tvMineTitle = null;
    target.tvNewUserSignTips = null;
    target.rlGuideWithdraw = null;
    target.llGuideWithdrawBtn = null;
    target.tvGuideWithdrawBtnCountDown = null;
    target.tvGuideWithdrawBtnContent = null;
    target.progressBarGuideWithdraw = null;
    target.tvGuideWithdrawTitle = null;
    target.tvGuideWithdrawContent = null;
    target.tvGuideWithdrawProgressContent = null;
    target.tvGuideWithdrawTitleGroup = null;
    target.tvGuideWithdrawContentGroup = null;
    target.llProgressGuideWithdraw = null;
    target.activityEntranceConfigView = null;
    target.jindouFloatView = null;
    target.tvGoSign = null;
    target.rlNewUserWithdrawTips = null;
    target.ivGoldPigAward = null;
    target.ivRedPackage = null;
    target.llAutoPermissionLayout = null;
    target.ivAutoPermissionTips = null;
    target.tvAutoPermissionTips = null;
    target.tvEnterInviteCode = null;
    target.llWithdrawComplaint = null;
    target.tvMarquee = null;
    target.llRedPackageBox = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    viewIvWithdrawProblem.setOnClickListener(null);
    viewIvWithdrawProblem = null;
    viewTvWithdrawDetail.setOnClickListener(null);
    viewTvWithdrawDetail = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlGuideWithdrawBtn.setOnClickListener(null);
    viewLlGuideWithdrawBtn = null;
    viewTvNewUserSign.setOnClickListener(null);
    viewTvNewUserSign = null;
    viewTvMineTitle.setOnClickListener(null);
    viewTvMineTitle = null;
    viewTvGoSign.setOnClickListener(null);
    viewTvGoSign = null;
    viewLlWithdrawComplaint.setOnClickListener(null);
    viewLlWithdrawComplaint = null;
    viewTvEnterInviteCode.setOnClickListener(null);
    viewTvEnterInviteCode = null;
    // After this point, a second unbind throws at the target check before it can reach these
    // now-null fields.
    viewAutoPermissionLayout.setOnClickListener(null);
    viewAutoPermissionLayout = null;
  }
}
