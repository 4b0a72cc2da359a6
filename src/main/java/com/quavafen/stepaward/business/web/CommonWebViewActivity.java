/*
 * Activity reached through the router path "/web/CommonWebViewPage". It shows AppWebFragment for
 * the URL passed in the "html" intent extra.
 */
package com.quavafen.stepaward.business.web;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.fragment.AppWebFragment;

/**
 * 通用网页：以 title 为标题显示 html 地址
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initViews() {
        // A missing "html" extra passes null to the fragment. commitAllowingStateLoss lets the
        // transaction run even after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.web_container, AppWebFragment.newInstance(getIntent().getStringExtra("html"), false))
                .commitAllowingStateLoss();
    }
}
