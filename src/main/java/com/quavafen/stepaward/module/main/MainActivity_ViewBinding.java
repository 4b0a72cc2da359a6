/*
 * Attaches MainActivity's layout to its fields. The constructor looks up eleven views by id,
 * checking each against the field's type. It then wires the cover layout and the no-network retry
 * view to the activity's shared onClick(View), which receives the clicked view so it can tell the
 * two apart. unbind() reverses this: it nulls every bound field on the activity, removes both
 * listeners and forgets the target; a second call throws.
 */
package com.quavafen.stepaward.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obraren.sceneadsdk.jindou_pendant.view.JindouFloatView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.main.view.StartupView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewCoverLayout;

  private View viewNoNetworkRetryView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change that removes or retypes one of these views therefore fails at bind time rather
    // than on first use.
    target.mRlContainerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mRlContainerMain'", ConstraintLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mTabView'", MainTabView.class);
    target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.left_guideline, "field 'leftGuideline'", Guideline.class);
    target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.right_guideline, "field 'rightGuideline'", Guideline.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mViewPager'", ViewPager.class);
    target.ivMoneyFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivMoneyFloat'", ImageView.class);
    target.mJindouFloatView = Utils.findRequiredViewAsType(source, R.id.fl_jindou, "field 'mJindouFloatView'", JindouFloatView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingLayout'", FrameLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    // cover_layout is bound twice, once here as mCoverLayout and again below for its click
    // listener, so both references point to the same view.
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", LinearLayout.class);
    target.mStartupView = Utils.findRequiredViewAsType(source, R.id.activity_main_startupview, "field 'mStartupView'", StartupView.class);
    // This separate reference to the cover view lets unbind clear its listener even after the
    // activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.cover_layout, "method 'onClick'");
    viewCoverLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick has to look at its id to separate a cover tap from a
        // retry tap.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    viewNoNetworkRetryView = view;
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
    // The local copy keeps access to the activity's fields after this.target is cleared on the
    // next lines.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContainerMain = null;
    target.mTabView = null;
    target.leftGuideline = null;
    target.rightGuideline = null;
    target.mViewPager = null;
    target.ivMoneyFloat = null;
    target.mJindouFloatView = null;
    target.mLoadingLayout = null;
    target.mErrorLayout = null;
    target.mCoverLayout = null;
    target.mStartupView = null;

    viewCoverLayout.setOnClickListener(null);
    viewCoverLayout = null;
    viewNoNetworkRetryView.setOnClickListener(null);
    viewNoNetworkRetryView = null;
  }
}
