/*
 * Callback for a dialog button, given the dialog whose button was pressed.
 */
package com.quavafen.stepaward.base.view.dialog;

import android.app.Dialog;

public interface DialogClickListener {

    void onClick(Dialog dialog);
}
