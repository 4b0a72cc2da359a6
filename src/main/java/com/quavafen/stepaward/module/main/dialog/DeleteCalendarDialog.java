/*
 * Shows a centred dialog that, on confirm, deletes the calendar reminders whose event ids
 * CalendarReminderHelper holds. The constructor inflates the layout and binds click handlers;
 * window sizing waits for onCreate. If there is nothing to delete, confirm closes the dialog at
 * once. Otherwise it passes the ids to deleteEvents with two callbacks: one reports a refused
 * calendar permission, the other reports the outcome and closes the dialog only on success.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.model.CalendarReminderHelper;

import java.util.HashSet;

public class DeleteCalendarDialog extends Dialog{

    private final Context context;

    public DeleteCalendarDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar_tips_layout, null);
        setContentView(view);
        ButterKnife.bind(this);
    }

    private void initWindow() {
        Window window = getWindow();
        // With a transparent window background only the inflated layout shows, sized to its
        // content and centred.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.dialog_delete_image_cancel, R.id.dialog_delete_image_comfirm})
    public void onClose(View view) {
        switch (view.getId()) {
            case R.id.dialog_delete_image_comfirm:
                HashSet idSet = CalendarReminderHelper.getEventIds();
                // A null or empty set means nothing to delete. The user is told there are no
                // calendar reminders to delete, and the dialog closes without calling the helper.
                if (idSet == null || idSet.size() == 0) {
                    showToast("暂无删除的日历提醒");
                    dismiss();
                    return;
                }
                // This path does not dismiss; the dialog closes only when onDeleteResult reports
                // success.
                CalendarReminderHelper.deleteEvents(idSet, getContext(), DeleteCalendarDialog.this::showPermissionDenied, DeleteCalendarDialog.this::onDeleteResult);
                break;
            case R.id.dialog_delete_image_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void showPermissionDenied(boolean granted) {
        // Only a refusal shows a message, saying that calendar permission is needed; a grant shows
        // nothing.
        if (!granted) {
           showToast("删除日历提醒,需要日历权限");
        }
    }

    private void onDeleteResult(boolean deleted) {
        if (deleted) {
            showToast("日历提醒删除成功");
            dismiss();
        } else {
            showToast("日历提醒删除失败");
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }
}
