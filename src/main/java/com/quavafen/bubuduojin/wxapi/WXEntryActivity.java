/*
 * Handles WeChat OpenSDK callbacks. onCreate passes the launch intent to an IWXAPI built with the
 * configured app id, which then calls onReq or onResp on this activity. Requests are only logged.
 * A mini-program launch response clears the LaunchActivity splash flag, relaunches this package
 * and finishes.
 */
package com.quavafen.bubuduojin.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    /**
     * Captured once per instance from the test-mode flag; every log call in this class checks it.
     */
    private boolean logEnabled = TestModeFlag.isTestMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (logEnabled) {
            Log.i("leek", "onCreate");
        }

        // The true argument turns on the SDK's signature check before handleIntent dispatches to
        // onReq or onResp.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (logEnabled) {
            Log.i("leek", "onReq : " + req.getType());
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (logEnabled) {
            Log.i("leek", "onResp : " + resp.getType());
        }

        // Any other response type stops after the log.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            if (logEnabled) {
                Log.i("leek", "小程序要求跳转回app");
            }

            // Cleared before launchApp so the flag is already false when the app restarts.
            LaunchActivity.splashEnabled = false;
            PackageUtils.launchApp(getApplicationContext(), getPackageName());
            finish();
        }

    }

}
