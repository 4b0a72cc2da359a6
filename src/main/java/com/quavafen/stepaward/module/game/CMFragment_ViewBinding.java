/*
 * Looks up the GameView by id into CMFragment.gameView when it is constructed, and throws if the
 * id is missing or the view has another type. unbind nulls the field, and a second unbind throws
 * IllegalStateException. No click listeners are bound.
 */
package com.quavafen.stepaward.module.game;

import android.view.View;
import androidx.annotation.CallSuper;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cmcm.cmgame.GameView;
import com.quavafen.stepaward.R;

public class CMFragment_ViewBinding implements Unbinder {
  private CMFragment target;

  public CMFragment_ViewBinding(final CMFragment target, View source) {
    this.target = target;

    target.gameView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameView'", GameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameView = null;
  }
}
