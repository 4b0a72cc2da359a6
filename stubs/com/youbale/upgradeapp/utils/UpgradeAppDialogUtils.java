// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp.utils;

import androidx.fragment.app.FragmentManager;

import com.youbale.upgradeapp.BaseUpgradeDialog;
import com.youbale.upgradeapp.ForceUpgradeAppDialog;
import com.youbale.upgradeapp.UpgradeAppDialog;

import java.util.List;

public class UpgradeAppDialogUtils {
    private static final String TAG = "upgrade";

    public void showUpgradeAppDialog(FragmentManager manager, String url, String version, int appVersionCode,
                                     List<String> docList, UpgradeAppDialog.OnUpgradeAppDialogListener listener) {
        UpgradeAppDialog dialog = new UpgradeAppDialog();
        dialog.listener = listener;
        show(manager, dialog, url, version, appVersionCode, docList);
    }

    public void showForceUpgradeAppDialog(FragmentManager manager, String url, String version, int appVersionCode,
                                          List<String> docList, ForceUpgradeAppDialog.OnUpgradeAppDialogListener listener) {
        ForceUpgradeAppDialog dialog = new ForceUpgradeAppDialog();
        dialog.listener = listener;
        show(manager, dialog, url, version, appVersionCode, docList);
    }

    private void show(FragmentManager manager, BaseUpgradeDialog dialog, String url, String version, int appVersionCode,
                      List<String> docList) {
        dialog.url = url;
        dialog.version = version;
        dialog.appVersionCode = appVersionCode;
        dialog.docList = docList;
        dialog.show(manager, TAG);
    }
}
