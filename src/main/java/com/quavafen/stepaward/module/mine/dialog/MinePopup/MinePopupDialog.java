/*
 * Extends CommonDialogBuilder for the Mine tab's notice dialog, preset with one positive button
 * labelled 知道了 and a null listener.
 */
package com.quavafen.stepaward.module.mine.dialog.MinePopup;

import android.content.Context;

import com.quavafen.stepaward.base.view.dialog.CommonDialogBuilder;

/**
 * 我的页的提示弹窗：标题、内容和“知道了”
 */
public class MinePopupDialog extends CommonDialogBuilder {

    public MinePopupDialog(Context context) {
        super(context);
        setPositiveButton("知道了", null);
    }
}
