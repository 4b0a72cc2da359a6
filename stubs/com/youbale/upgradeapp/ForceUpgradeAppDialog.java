// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp;

import android.content.DialogInterface;

/** A forced upgrade: it cannot be put off. */
public class ForceUpgradeAppDialog extends BaseUpgradeDialog {
    public OnUpgradeAppDialogListener listener;

    public ForceUpgradeAppDialog() {
        setCancelable(false);
    }

    @Override
    void onUpgradeClick() {
        listener.onUpgrade(appVersionCode);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismissDialog(appVersionCode);
    }

    public interface OnUpgradeAppDialogListener {
        void onUpgrade(int appVersionCode);

        void onDismissDialog(int appVersionCode);
    }
}
