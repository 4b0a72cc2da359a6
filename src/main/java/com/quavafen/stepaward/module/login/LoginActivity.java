/*
 * WeChat login screen. Views are set up in initViews, where a LoginPresenter is made with this
 * activity as both its context and its LoginCallback. The WeChat button hands control to the
 * presenter, which reports back through the callback methods. An error shows a toast, and
 * onLoginDone returns RESULT_OK and closes. The presenter is destroyed in onDestroy.
 */
package com.quavafen.stepaward.module.login;

import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.module.login.callback.LoginCallback;

/**
 * 微信登录；登录成功后以 RESULT_OK 返回
 */
@Route(path = "/account/login")
public class LoginActivity extends BaseActivity implements LoginCallback {

    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // The presenter is made here, so the click handlers and onDestroy depend on initViews
        // having run first.
        presenter = new LoginPresenter(this, this);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_wechat_login)
    public void wechatLogin() {
        presenter.wechatLogin(this);
    }

    /**
     * Device selection and the invite check need nothing from this screen, so both callbacks are
     * empty.
     */
    @Override
    public void onDeviceSelected(SelectDeviceBean selectedDevice) {
    }

    @Override
    public void onInviteChecked(LoginResultBean.CheckInviteResponse result) {
    }

    @Override
    public void onLoginError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginDone() {
        // The result is set before finish so the caller's activity result receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the presenter here stops it from calling back into a destroyed activity, as
        // far as its destroy does so.
        presenter.destroy();
    }
}
