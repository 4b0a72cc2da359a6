/*
 * Debug screen at the router path "/debug/settingInfoPage". It builds one text of lines for the
 * API and web addresses, device id, OAID, channel, token and app version, and a back button
 * finishes the screen.
 */
package com.quavafen.stepaward.module.debug;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.base.utils.TokenUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.b.AoidHelper;
import com.quavafen.stepaward.business.channel.ChannelUtils;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.RequestHelper;

/**
 * 调试信息：应用正在使用的地址、设备与登录信息，一项一行
 */
@Route(path = "/debug/settingInfoPage")
public class SettingInfoActivity extends BaseActivity {

    /**
     * Bound in SettingInfoActivity_ViewBinding.
     */
    @BindView(R.id.tv_setting_info)
    TextView tvSettingInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_info;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Turns off the base activity's status bar handling for this screen.
        return false;
    }

    @Override
    protected void initViews() {
        // Each value is read once when the screen is created; changes made later are not shown
        // until it is reopened.
        tvSettingInfo.setText("API: " + RequestHelper.getServerUrl(TestModeFlag.isTestMode())
                + "\nWeb: " + RequestHelper.getToolApiUrl("")
                + "\n设备ID: " + DeviceIdUtils.getDeviceId(this)
                + "\nOAID: " + AoidHelper.getAoid()
                + "\n渠道: " + ChannelUtils.getChannel(this)
                + "\nToken: " + TokenUtils.getToken(this)
                + "\n版本: " + PackageUtils.getVersionName(this, getPackageName()));
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
