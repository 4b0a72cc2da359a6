/*
 * About page opened through the ARouter path /main/AboutusPage. It shows the launcher icon, app
 * name and version name read from the installed package, and its back button finishes it.
 */
package com.quavafen.stepaward.module.setting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;

/**
 * 关于我们：应用图标、名称与版本
 */
@Route(path = "/main/AboutusPage")
public class AboutusActivity extends BaseActivity {

    /**
     * Filled by AboutusActivity_ViewBinding; null until it runs.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // The icon comes from the app's own ApplicationInfo through PackageManager.
        ivIcon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        tvAppName.setText(PackageUtils.getAppName(this, getPackageName()));
        // The version name is prefixed with 版本 and a space.
        tvVersion.setText("版本 " + PackageUtils.getVersionName(this, getPackageName()));
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
