// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** An optional upgrade: the user may put it off. */
public class UpgradeAppDialog extends BaseUpgradeDialog {
    public OnUpgradeAppDialogListener listener;
    private boolean handClose = true;

    @Override
    void addButtons(AlertDialog.Builder builder) {
        builder.setNegativeButton("以后再说", (dialog, which) -> listener.onTemporaryNoUpgrade(true, appVersionCode));
    }

    @Override
    void onUpgradeClick() {
        handClose = false;
        listener.onUpgrade(appVersionCode);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismissDialog(handClose, appVersionCode);
    }

    public interface OnUpgradeAppDialogListener {
        void onTemporaryNoUpgrade(boolean isHandClose, int appVersionCode);

        void onUpgrade(int appVersionCode);

        void onDismissDialog(boolean isHandClose, int appVersionCode);
    }
}
