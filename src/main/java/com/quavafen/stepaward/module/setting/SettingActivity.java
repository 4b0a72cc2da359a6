/*
 * Shows the settings screen as an activity registered at /main/SettingPage, with three rows that
 * become visible only in test mode. onClick dispatches by view id through an else-if chain to web
 * pages, about, debug, eye protection, the calendar dialog or the WeChat unbind flow, and the back
 * image finishes the activity. SettingPresenter is created in initViews, started from the unbind
 * dialog, and detached in onDestroy so late network results are not shown on a finished activity.
 */
package com.quavafen.stepaward.module.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectWraperActivity;
import com.quavafen.stepaward.module.main.dialog.DeleteCalendarDialog;

@Route(path = "/main/SettingPage")
public class SettingActivity extends BaseActivity implements SettingView {

    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_setting_debug_info)
    RelativeLayout mActivitySettingDebugInfo;
    @BindView(R.id.activity_setting_outside_ad)
    RelativeLayout mActivitySettingOutsideAd;
    @BindView(R.id.activity_setting_eye)
    RelativeLayout mActivitySettingEye;

    /**
     * onUnbindConfirmed and onDestroy use this without a null check, so both rely on initViews
     * having run first.
     */
    private SettingPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getText(R.string.setting_center));
        presenter = new SettingPresenter(this, this);
        // These rows are only ever made visible here; outside test mode their visibility comes
        // from the layout.
        if (TestModeFlag.isTestMode()) {
            mActivitySettingDebugInfo.setVisibility(View.VISIBLE);
            mActivitySettingOutsideAd.setVisibility(View.VISIBLE);
            mActivitySettingEye.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so the label follows a login or logout done on another page.
        if (LoginUtils.isLogin(getApplicationContext())) {
            tvWechatLogin.setText("");
        } else {
            tvWechatLogin.setText("");
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.activity_setting_feedback) {
            String funUrl = RequestHelper.getToolApiUrl("scenead_frontend_service/common?funid=11&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", getString(R.string.setting_feedback)).withString("html", funUrl).navigation();
            SensorsTracker.trackClick("", "");
        } else if (id == R.id.activity_setting_question) {
            // Same web page as feedback with funid=10 instead of 11 and the question title.
            String funUrl = RequestHelper.getToolApiUrl("scenead_frontend_service/common?funid=10&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", getString(R.string.setting_question)).withString("html", funUrl).navigation();
            SensorsTracker.trackClick("", "");
        } else if (id == R.id.activity_setting_about_us) {
            ARouter.getInstance().build("/main/AboutusPage").navigation();
            SensorsTracker.trackClick("", "");
        } else if (id == R.id.activity_setting_debug_info) {
            ARouter.getInstance().build("/debug/settingInfoPage").navigation();
        } else if (id == R.id.activity_setting_eye) {
            // Opens the eye-protection screen, passing true as its flag.
            EyeProtectWraperActivity.start(SettingActivity.this, true);
        } else if (id == R.id.activity_wechat_login) {
            // Logged in means confirm before unbinding; otherwise the login route opens and no
            // dialog is shown.
            if (LoginUtils.isLogin(getApplicationContext())) {

                new AlertDialog.Builder(this)
                        .setMessage("")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onUnbindConfirmed(dialog, which);
                            }
                        })
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onDialogCancel(dialog, which);
                            }
                        })
                        .create()
                        .show();
            } else {
                ARouter.getInstance().build("/account/login").navigation();
            }
        } else if (id == R.id.activity_calendar_question) {
            // 显示日历相关的提示弹窗
            new DeleteCalendarDialog(this).show();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUnbindConfirmed(DialogInterface dialog, int which) {
        // Closes the dialog before starting the request; the result arrives later through
        // showToast or onWechatUnbound.
        dialog.cancel();
        presenter.unbindWechat();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWechatUnbound() {
        // Shows a fixed message meaning the unbinding was cancelled successfully, then resets the
        // login label.
        Toast.makeText(this, "取消绑定成功", Toast.LENGTH_SHORT).show();
        tvWechatLogin.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter drops its view reference, so a logout response that arrives
        // after this call does not reach the destroyed activity.
        presenter.onDestroy();
    }
}
