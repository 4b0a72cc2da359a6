/*
 * Debug screen that lets a tester choose the API host and the web host from two fixed URLs and
 * save them through HostConfigStore. On open, only the second option of each group is pre-checked,
 * and only when the stored host equals that URL exactly. Choosing an API host also checks the
 * matching web host, but the web host can still be changed on its own. Saving writes whichever
 * buttons are checked, empties the cached main content list, clears the stored channel and then
 * shows a toast.
 */
package com.quavafen.stepaward.module.debug;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.environment.HostConfigStore;
import com.quavafen.stepaward.business.utils.SharedPrefs;

@Route(path = "/debug/switchEnvironment")
public class SwitchEnvironmentActivity extends BaseActivity {

    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.web_rb_1)
    RadioButton webRb1;
    @BindView(R.id.web_rb_2)
    RadioButton webRb2;
    @BindView(R.id.switch_btn)
    Button switchBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_environment;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * The button labels set here are the values that get saved, because the save branch reads each
     * checked button's text. Each label must therefore stay identical to the URL it is compared
     * against, or the pre-check stops matching after a save.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("\u5207\u6362\u73af\u5883\uff08Debug\u6a21\u5f0f\u624d\u6709\uff09");
        if ("https://prod.api-host.example/".equals(HostConfigStore.getHost())) {
            rb2.setChecked(true);
        }
        if ("https://prod.api-host.example/".equals(HostConfigStore.getWebHost())) {
            webRb2.setChecked(true);
        }

        rb1.setText("http://staging.api-host.example/");
        rb2.setText("https://prod.api-host.example/");

        webRb1.setText("http://staging.api-host.example/");
        webRb2.setText("https://prod.api-host.example/");
    }

    /**
     * Only rb1 and rb2 are bound for mirroring, so clicking webRb1 or webRb2 changes only the web
     * host and leaves the API host choice as it is.
     */
    @OnClick({R.id.img_back,R.id.switch_btn,R.id.rb1,R.id.rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb1:
                webRb1.setChecked(true);
                break;
            case R.id.rb2:
                webRb2.setChecked(true);
                break;
            case R.id.switch_btn:
                // With neither button checked, the stored host stays.
                if (rb1.isChecked()) {
                    // Trimming the label guards against stray whitespace ending up in the stored
                    // URL.
                    HostConfigStore.setHost(this, rb1.getText().toString().trim());
                } else if (rb2.isChecked()) {
                    HostConfigStore.setHost(this, rb2.getText().toString().trim());
                }
                if (webRb1.isChecked()) {
                    HostConfigStore.setWebHost(this, webRb1.getText().toString().trim());
                } else if (webRb2.isChecked()) {
                    HostConfigStore.setWebHost(this, webRb2.getText().toString().trim());
                }

                // This runs after both hosts are written, so data cached under the old host is
                // discarded before the user continues.
                parseIntentExtras();
                ToastUtils.show(this, "\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u81ea\u884c\u6740\u6b7b\u91cd\u542f");
                break;
        }
    }

    /**
     * Writes an empty string under "main_content_list" instead of removing the key, then commits
     * it. The channel is cleared through HostConfigStore with the application context.
     */
    private void parseIntentExtras() {
        //清除动态权益缓存
        SharedPrefs mSPrefs = SharedPrefs
                .getInstance(getApplicationContext());
        String catchData =  "";

        mSPrefs.putString("main_content_list", catchData);
        mSPrefs.commit();

        HostConfigStore.clearChannel(getApplicationContext());
    }
}
