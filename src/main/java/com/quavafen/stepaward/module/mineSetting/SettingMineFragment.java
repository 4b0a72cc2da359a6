/*
 * Renders the settings screen as a fragment. It binds rows through ButterKnife, reveals a debug
 * row in test mode, and sends row clicks through ARouter to web pages, the about page, the debug
 * page or login. When LoginUtils reports a logged-in user, the WeChat row opens a confirmation
 * dialog whose positive button asks SettingMinePresenter to unbind; the presenter answers through
 * showToast or onWechatUnbound. The presenter is built by createPresenter via initPresenter and
 * kept in the inherited presenter field, which onUnbindConfirmed casts back to
 * SettingMinePresenter.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.callback.BasePresenter;
import com.quavafen.stepaward.business.config.ScenePaths;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;

public class SettingMineFragment extends BaseSimpleFragment implements SettingMineView {

    /**
     * Only ever made visible, in initView under test mode, so outside test mode its visibility is
     * whatever the layout gives it.
     */
    @BindView(R.id.activity_setting_debug_info)
    RelativeLayout mActivitySettingDebugInfo;
    @BindView(R.id.fade_status_bar)
    View mFadeStatusBar;
    @BindView(R.id.tv_wechat_login)
    TextView mTvWechatLogin;

    /**
     * Hands the base class the object from createPresenter, and onUnbindConfirmed relies on that
     * being a SettingMinePresenter when it casts the inherited field.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Kept separate and protected so a subclass can supply a different SettingMinePresenter
     * without changing initPresenter.
     */
    protected SettingMinePresenter createPresenter() {
        return new SettingMinePresenter(getContext(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_mine;
    }

    @Override
    public void initView() {
        // Passes mFadeStatusBar to ScreenUtils and makes the status bar transparent, which is why
        // isStatusBarEnabled returns false.
        ScreenUtils.setStatusBarView(getActivity(), mFadeStatusBar);
        ScreenUtils.setTransparentStatusBar(getActivity());
        if (TestModeFlag.isTestMode()) {
            mActivitySettingDebugInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the label is refreshed after a login or logout done elsewhere,
        // such as on the login route opened below.
        if (LoginUtils.isLogin(getContext())) {
            mTvWechatLogin.setText("");
        } else {
            mTvWechatLogin.setText("");
        }
    }

    /**
     * Ids are tested with separate if statements, not else-if; a view has one id, so at most one
     * branch acts, and the generic view-click tracking at the end runs for every id.
     */
    @OnClick({R.id.activity_setting_feedback, R.id.activity_setting_about_us, R.id.activity_setting_debug_info, R.id.activity_setting_private_protocol, R.id.activity_setting_user_protocol, R.id.activity_wechat_login})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.activity_setting_feedback) {
            String funUrl = RequestHelper.getToolApiUrl("scenead_frontend_service/common?funid=11&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", getString(R.string.setting_feedback)).withString("html", funUrl).navigation();
            // Feedback and about-us also send a named click event on top of the generic tracking
            // at the end.
            SensorsTracker.trackClick("", "");
        }

        if (id == R.id.activity_setting_about_us) {
            ARouter.getInstance().build("/main/AboutusPage").navigation();
            SensorsTracker.trackClick("", "");
        }
        if (id == R.id.activity_setting_debug_info) {
            ARouter.getInstance().build("/debug/settingInfoPage").navigation();
        }

        if (id == R.id.activity_setting_private_protocol) {
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", String.format("", getString(R.string.app_name)))
                    .withString("html", RequestHelper.getToolApiUrl(ScenePaths.funid30Type2Path))
                    .navigation();
        }

        // The title puts the app name into %s, so an app named X gets the title 《X用户协议》.
        if (id == R.id.activity_setting_user_protocol) {
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", String.format("《%s用户协议》", getString(R.string.app_name)))
                    .withString("html", RequestHelper.getToolApiUrl(ScenePaths.funid30Type1Path))
                    .navigation();
        }

        if (id == R.id.activity_wechat_login) {
            // Logged in means confirm before unbinding; otherwise the login route opens and no
            // dialog is shown.
            if (LoginUtils.isLogin(getContext())) {

                new AlertDialog.Builder(getContext())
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
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUnbindConfirmed(DialogInterface dialog, int which) {
        // Closes the dialog before the request starts; with no presenter the unbind is skipped,
        // but the dialog choice is still tracked.
        dialog.cancel();
        if (presenter != null) {
            ((SettingMinePresenter) presenter).unbindWechat();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    /**
     * Returns false; initView handles the status bar itself through ScreenUtils and
     * mFadeStatusBar.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }


    @Override
    public void showToast(String msg) {
        // Receives the failure message from the presenter, which substitutes an empty string when
        // the server gave none.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWechatUnbound() {
        // Called after a successful logout, once the presenter has cleared the saved token and
        // posted its event.
        mTvWechatLogin.setText("");
    }

    /**
     * This and the three methods below are left empty, so these calls change nothing on this
     * screen.
     */
    @Override
    public void showLoadingDialog() {}

    @Override
    public void hideLoadingDialog() {}

    @Override
    public void showEmptyView() {}

    @Override
    public void hideEmptyView() {}

}
