/*
 * Base for the app's screens. onCreate injects route arguments, sets the layout, binds views, sets
 * up the status bar and may register for EventBus, then calls initViews and reads the title and
 * html extras. Subclasses supply the layout and views, and can turn off the content view, the
 * status bar setup or the transition animation. Time between each resume and the following pause
 * is added up as stay time. onDestroy reports it in a PageDuration event, together with a screen
 * URL built from the html or title extra.
 */
package com.quavafen.stepaward.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.quavafen.stepaward.base.utils.ActivityCleaner;
import com.quavafen.stepaward.base.utils.ElapsedTimer;
import com.quavafen.stepaward.base.utils.NumberUtils;
import com.quavafen.stepaward.base.utils.ResourcesUtils;
import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {

    /**
     * Taken from PageTracker as the last step of onCreate.
     */
    String sourcePage;
    String pageTitle;
    String htmlContent;

    private long resumeTime;
    private long totalStayMillis;
    /**
     * When it is turned off through setContentViewEnabled before super.onCreate, no layout is set
     * and getLayoutId is never called.
     */
    private boolean contentViewEnabled = true;
    private boolean eventBusEnabled;
    protected boolean destroyed;
    protected boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        if (hasTransitionAnimation()) {
            overridePendingTransition(0, 0);
        }
        //绑定布局
        if (isContentViewEnabled()) {
            // Has to run before the ButterKnife binding below, which looks up views in the layout
            // set here.
            setContentView(getLayoutId());
        }
        //绑定初始化
        ButterKnife.bind(this);
        //顶部padding处理
        if (isStatusBarEnabled()) {
            ResourcesUtils.setupStatusBar(this, false);
        }
        //绑定Eventbus
        if (isEventBusEnabled()){
            // isEventBusEnabled is false unless a subclass overrides it, and its answer must not
            // change before onDestroy.
            EventBus.getDefault().register(this);
        }
        //控件初始化
        initViews();
        //解析参数
        parseIntentExtras();

        // initViews runs before parseIntentExtras and before this line, so it sees neither the
        // title and html extras nor sourcePage.
        sourcePage = PageTracker.getInstance().getSourcePage();
    }

    protected void setContentViewEnabled(boolean contentViewEnabled) {
        this.contentViewEnabled = contentViewEnabled;
    }

    protected boolean isContentViewEnabled() {
        return contentViewEnabled;
    }

    protected boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    /**
     * 绑定传递参数
     */
    private void parseIntentExtras() {
        //intent处理
        Intent intent = getIntent();
        if (intent != null&& intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            pageTitle = extras.getString("title");
            htmlContent = extras.getString("html");
            // setTitle runs even when the title extra is missing, and pageTitle is then null.
            setTitle(pageTitle);
        }

        // The check compares the class name string, so only that exact class gets the fixed title,
        // which replaces any title extra.
        if (getClass().getName().equals("com.quavafen.stepaward.module.main.MainActivity")) {
            pageTitle = "主页";
            setTitle(pageTitle);
        }

    }

    /**
     * 控件初始化，在setContentView()之后调用
     */
    protected abstract void initViews();
    /**
     * 返回true时关闭转场动画
     */
    protected boolean hasTransitionAnimation(){
        return false;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * check the status bar enable
     *
     * @return
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls and the injection below see the
        // new extras; parseIntentExtras does not run again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        MobclickAgent.onResume(this);
        // Start of the current visible span, read from ElapsedTimer.
        resumeTime = ElapsedTimer.getInstance().getTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPause(this);
        // -1 means no span is open, so a pause with no matching resume adds nothing. Example:
        // resumed at 10000 and paused at 13500 adds 3500 ms.
        if (resumeTime != -1) {
            totalStayMillis += ElapsedTimer.getInstance().getTime() - resumeTime;
            resumeTime = -1;
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (hasTransitionAnimation()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        try {
            JSONObject jsobj = new JSONObject();
            jsobj.put("$url", getScreenUrl());
            jsobj.put("$title", pageTitle);
            jsobj.put("event_duration", getStayDuration());
            // Sent before the final open span is added below, so the event carries only the time
            // added up at pauses.
            SensorsTracker.track("PageDuration", jsobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ActivityCleaner.clean(this);

        super.onDestroy();

        // After a normal onPause this is already -1, and nothing is added.
        if (resumeTime != -1) {
            totalStayMillis += ElapsedTimer.getInstance().getTime() - resumeTime;
        }
        // Unregisters under the same check that registered in onCreate.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取Activity打开时长 (秒)
     */
    public int getStaySeconds() {
        // Whole seconds, truncated: 3500 ms gives 3.
        return (int) (totalStayMillis / 1000L);
    }

    public double getStayDuration() {
        // Fractional seconds go to NumberUtils.round, so 3500 ms gives 3.5 before rounding.
        return NumberUtils.round(totalStayMillis * 1F / 1000L);
    }

    @Override
    public String getScreenUrl() {
        String url = "xmaili" + AppConfig.partnerId + "://";
        if (!TextUtils.isEmpty(htmlContent)){
            // The html extra takes priority and the title is used only when html is empty; with
            // neither, the URL is only the scheme prefix.
            url += (String.format("page_url=%s",htmlContent));
        }else if (!TextUtils.isEmpty(pageTitle)){
            url += (String.format("page_title=%s",pageTitle));
        }
        return url;
    }

    @Override
    public JSONObject getTrackProperties() {
        try {
            JSONObject jsobj = new JSONObject();
            jsobj.put("source_page", PageTracker.getInstance().getSourcePage());
            return jsobj;
        } catch (Exception e) {
            // Any failure gives null instead of properties.
            return null;
        }
    }
}
