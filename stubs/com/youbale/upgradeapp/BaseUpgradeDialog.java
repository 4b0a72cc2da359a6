// Working replacement for the upgrade dialogs (com.youbale.upgradeapp), which no registry serves: shows the version and notes and reports the buttons.
package com.youbale.upgradeapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/** The new version and its notes, with an upgrade button that opens the download link. */
public abstract class BaseUpgradeDialog extends DialogFragment {
    public String url;
    public String version;
    public int appVersionCode;
    public List<String> docList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + version)
                .setMessage(docList == null ? "" : TextUtils.join("\n", docList))
                .setPositiveButton("立即升级", (dialog, which) -> {
                    onUpgradeClick();
                    if (!TextUtils.isEmpty(url)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        addButtons(builder);
        return builder.create();
    }

    void addButtons(AlertDialog.Builder builder) {
    }

    abstract void onUpgradeClick();
}
