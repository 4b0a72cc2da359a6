/*
 * Routes the delete dialog's cancel and confirm buttons to the single
 * DeleteCalendarDialog.onClose(View) handler. That handler receives the clicked view and has to
 * check its id to tell cancel from confirm. No fields of the dialog are bound, so unbind() only
 * clears the two listeners and the target.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

public class DeleteCalendarDialog_ViewBinding implements Unbinder {
  private DeleteCalendarDialog target;

  private View viewDialogDeleteImageCancel;

  private View viewDialogDeleteImageComfirm;

  public DeleteCalendarDialog_ViewBinding(final DeleteCalendarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_delete_image_cancel, "method 'onClose'");
    viewDialogDeleteImageCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_image_comfirm, "method 'onClose'");
    viewDialogDeleteImageComfirm = view;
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
    DeleteCalendarDialog target = this.target;
    // Throws on a second unbind, so the listener fields, already nulled, are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewDialogDeleteImageCancel.setOnClickListener(null);
    viewDialogDeleteImageCancel = null;
    viewDialogDeleteImageComfirm.setOnClickListener(null);
    viewDialogDeleteImageComfirm = null;
  }
}
