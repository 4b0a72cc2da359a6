/*
 * Hosts the app's tabbed main screen: a ViewPager of tab fragments built by MainPresenter, with a
 * startup overlay, loading, error and cover layers, floating coin views and permission handling.
 * initViews attaches the pager listener and creates the presenter, which reports back through
 * methods such as onTabsLoaded, onUpgradeInfoLoaded and onProtocolChecked. A non-forced upgrade
 * result hides the startup view, and onPageVisible then starts the protocol check and the guide
 * reward dialog. The pageShown and exiting flags gate dialogs and UI work so that nothing appears
 * before the page is shown or after leaving has begun. EventBus subscribers handle reward,
 * permission and eye-protection events on the main thread.
 */
package com.quavafen.stepaward.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.ResourcesUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.environment.HostConfigStore;
import com.quavafen.stepaward.business.event.ShowAutoPermissionDialogEvent;
import com.quavafen.stepaward.business.event.ShowEyeProtectEvent;
import com.quavafen.stepaward.business.event.MainStatusEvent;
import com.quavafen.stepaward.business.event.StepDialogEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.protocol.WebViewLauncher;
import com.quavafen.stepaward.business.presenter.AutoPermissionState;
import com.quavafen.stepaward.business.presenter.ChargingState;
import com.quavafen.stepaward.business.presenter.LaunchAdState;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.business.utils.AppConfigUtils;
import com.quavafen.stepaward.module.autopermission.AutoPermissionManager;
import com.quavafen.stepaward.module.autopermission.event.AutoPermissionResultEvent;
import com.quavafen.stepaward.module.autopermission.event.CheckAutoPermissionEvent;
import com.quavafen.stepaward.module.dialog.DialogSwitch;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogManager;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectUtils;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectWraperActivity;
import com.quavafen.stepaward.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.bean.UpgradeApp;
import com.quavafen.stepaward.module.main.dialog.ExitConfirmDialog;
import com.quavafen.stepaward.module.main.dialog.GoldPigAwardDialog;
import com.quavafen.stepaward.module.main.dialog.DialogCallback;
import com.quavafen.stepaward.module.main.presenter.MainPresenter;
import com.quavafen.stepaward.module.main.presenter.FakeTabPresenter;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.main.view.StartupCallback;
import com.quavafen.stepaward.module.main.view.StartupView;
import com.quavafen.stepaward.module.mine.MineFragment;
import com.quavafen.stepaward.module.permission.PermissionHelper;
import com.umeng.socialize.UMShareAPI;
import com.obraren.sceneadsdk.ad.preload.AdPreloader;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.GuideAdRewardManager;
import com.obraren.sceneadsdk.jindou_pendant.view.JindouFloatView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainView, StartupCallback {

    /**
     * These extra keys are read by the ARouter injector, and the exit dialog also uses TAB_ID_KEY
     * when it reopens this page.
     */
    private static final String TAB_ID_KEY = "tabId";
    private static final String SUB_TAB_ID_KEY = "subTabId";

    // 用于从外部指定需要定位到的 TAB ID
    @Autowired(name = TAB_ID_KEY)
    protected int tabId;
    /**
     * Filled from the intent extra by the injector; it keeps its default of 0 when the extra is
     * absent.
     */
    @Autowired(name = SUB_TAB_ID_KEY)
    protected int subTabId;

    @BindView(R.id.container_main)
    ConstraintLayout mRlContainerMain;

    @BindView(R.id.main_tablayout)
    MainTabView mTabView;
    /**
     * onTabsLoaded moves these two guidelines to the left and right edges of the tab at
     * defaultTabIndex.
     */
    @BindView(R.id.left_guideline)
    Guideline      leftGuideline;
    @BindView(R.id.right_guideline)
    Guideline      rightGuideline;

    @BindView(R.id.main_fragment_container)
    ViewPager mViewPager;

    /**
     * onPageSelected hides this view when the user leaves defaultTabIndex after it has been shown
     * more than twice.
     */
    @BindView(R.id.iv_float)
    ImageView ivMoneyFloat;
    @BindView(R.id.fl_jindou)
    JindouFloatView mJindouFloatView;

    @BindView(R.id.layout_loading)
    FrameLayout mLoadingLayout;

    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;
    @BindView(R.id.cover_layout)
    LinearLayout mCoverLayout;

    /**
     * onTabsLoaded recreates both the adapter and the fragment list; getFragmentAt indexes the
     * list by selectedTab.
     */
    private MainSectionsPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment>  fragments;
    private MainPresenter            presenter;
    @BindView(R.id.activity_main_startupview)
    StartupView                      mStartupView;
    // 页面是否已经展示
    private boolean                  pageShown;
    /**
     * Time in milliseconds of the last back press that only showed the "press again" toast; finish
     * compares against it using a 2000 ms window.
     */
    private long                     lastBackPressTime;
    private AutoPermissionManager autoPermissionManager;
    /**
     * Set only when onTabsLoaded receives a null list.
     */
    private boolean loadFailed = false;

    private GuideRewardInfo guideRewardInfo;
    /**
     * Index of the last tab the user really moved to; tabs that open a scheme or need special
     * handling snap the pager back to it.
     */
    private int selectedTab = 0;
    // 开启金豆悬浮窗Tab位置
    private int defaultTabIndex = -1;
    // 是否还需要展示退出弹窗
    private boolean showExitDialog = true;

    /**
     * Set once finishing or destroyed; upgrade, protocol, agreement and permission callbacks check
     * it and skip UI work.
     */
    private boolean exiting = false;

    /**
     * Becomes true once the result for request code 110 arrives; until then
     * handleCheckAutoPermissionEvent only records the granted state and shows no toast.
     */
    private boolean autoPermissionRequested = false;
    /**
     * Lets onResume skip the permission check on the first resume, because onCreate has just run
     * it.
     */
    private boolean resumedOnce = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourcesUtils.setupStatusBar(this,false);
        PermissionHelper.requestStartupPermissions(this);
        initAds(this);
        autoPermissionManager = new AutoPermissionManager(this);
        // This is the initial check; onResume repeats it from the second resume on.
        autoPermissionManager.checkPermission(this);
        getLifecycle().addObserver(mStartupView);
    }


    private void initAds(Activity activity) {
        // 预加载广告位
        AdPreloader.getInstance().preload(activity, "652");
        AdPreloader.getInstance().preload(activity, "271");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate's own check, so the check repeats only on later
        // resumes, such as returning from settings.
        if(resumedOnce && autoPermissionManager != null){
            autoPermissionManager.checkPermission(this);
        }
        resumedOnce = true;
        // The reward float view appears only after onPageVisible has marked the page shown; before
        // that it is kept hidden.
        if(pageShown){
            GuideAdRewardManager.getInstance(this).checkSignIn();
            GuideAdRewardManager.getInstance(this).showFloatView();
        }else{
            GuideAdRewardManager.getInstance(this).hideFloatView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initViews() {
        // Starts in the loading state; onTabsLoaded later hides loading, or shows the error layer
        // when the list is null and the call is not quiet.
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        if (mViewPager != null) {
            mTabView.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mTabView == null) {
                        return;
                    }
                    // A missing bean gives type -1, and the handler then returns before any tab
                    // logic runs.
                    final MainTabBean bean = mTabView.getTabBean(position);
                    int type = bean != null ? bean.getId() : -1;
                    if(null == presenter || null==bean){
                        return;
                    }
                    // The tapped tab is highlighted first; the branches below may move the
                    // highlight back to selectedTab.
                    presenter.updateSignTab(position);
                    // 打开 Scheme
                    if (presenter.openTabScheme(bean, MainActivity.this)) {
                        presenter.updateSignTab(selectedTab);
                        mViewPager.setCurrentItem(selectedTab);
                    } else if (presenter.handleTabAction(MainActivity.this, type)) {
                        // 处理需要特殊处理的 Tab
                        //如果选择的tab需要特殊处理，则将之前的选择状态更新一下，不然会出现两个tab同时是高亮状态
                        presenter.updateSignTab(selectedTab);
                        mViewPager.setCurrentItem(selectedTab);
                    } else {
                        selectedTab = position;
                    }

                    // Leaving the money-float tab hides the float only after more than two shows;
                    // with a count of 2 or less it stays.
                    if(position != defaultTabIndex && presenter.getMoneyFloatShowCount() > 2){
                        ivMoneyFloat.clearAnimation();
                        ivMoneyFloat.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // The presenter is created after the listener is attached; pages selected before this
        // point return early on the null check.
        presenter = new MainPresenter(this, this);
        presenter.refreshUserState(false);
        presenter.checkAppUpgrade();
        presenter.syncSensorsDistinctId();
        presenter.loadRewardSetting();
        // A second presenter loads its data with this activity as its view.
        new FakeTabPresenter(this, this).loadData();
        // This activity receives the startup view's callbacks, including onPageVisible.
        mStartupView.setOnFinishLaunchCallback(this);
       //初始化护眼模式
        presenter.initEyeProtect(getApplicationContext());
        GuideAdRewardManager.getInstance(this).hideFloatView();
        SignInDialogManager.getInstance(getApplicationContext());

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 判断是否要定位到某一个 TAB
        selectInitialTab();
    }

    @Override
    public void onTabsLoaded(List<MainTabBean> list, boolean quiet) {
        // A null list means loading failed; the else branch shows the error layer unless quiet is
        // set.
        if(mViewPager == null){
            return;
        }
        if (list != null) {
            mTabView.setTabList(list);

            mErrorLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);

            // Each load rebuilds the fragments and a fresh adapter, replacing the previous pages.
            fragments = presenter.buildTabFragments(list);

            pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
            pagerAdapter.setFragments(fragments);
            mTabView.setFragmentAdapter(pagerAdapter);
            mViewPager.setAdapter(pagerAdapter);
            // A limit equal to the tab count keeps every tab's fragment alive; with 4 tabs, all 4
            // stay attached.
            mViewPager.setOffscreenPageLimit(fragments.size());
            pagerAdapter.notifyDataSetChanged();

            mTabView.bindTabViews(list);

            // In simple mode, a single tab needs no tab bar, so the bar is hidden.
            if (AppConfigUtils.isSimpleMode() && list.size() == 1) {
                mTabView.setVisibility(View.GONE);
            }
            //第一个tab的上传
            try {
                JSONObject jsonObject= new JSONObject();
                // Reads the first entry, so the list must be non-empty; get(0) on an empty list
                // throws IndexOutOfBoundsException, which the JSONException catch does not cover.
                jsonObject.put("ck_name",list.get(0).getTitle());
                SensorsTracker.track("ck_Tab",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Each tab takes an equal share of the width. With 4 tabs the share is 0.25, and a
            // mine tab at index 3 gets guidelines at 0.75 and 1.0.
            final float widthOfTab = 1.0f / list.size();

            this.defaultTabIndex = presenter.getMineTabIndex();
            if (this.defaultTabIndex != -1) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftGuideline.getLayoutParams();
                //修改百分比布局
                layoutParams.guidePercent = this.defaultTabIndex * widthOfTab;
                leftGuideline.setLayoutParams(layoutParams);//修改完成后记得重新加载布局

                ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) rightGuideline.getLayoutParams();
                lp2.guidePercent = (1 + this.defaultTabIndex) * widthOfTab;
                rightGuideline.setLayoutParams(lp2);
            }

            //刷新一次签到tab
            if(null != presenter){
                presenter.updateSignTab(0);
            }

            // Counts the leading tabs that require an action and stops at the first normal tab.
            // With [action, action, normal], selectedTab goes from 0 to 2. If every tab requires
            // an action, the count reaches the list size and the check below resets it to 0.
            for (MainTabBean bean : list) {
                // 跳过特殊 Tab
                if (null == presenter || !presenter.isTabRequiringAction(bean.getId())) {
                    break;
                }
                selectedTab++;
            }

            if(selectedTab >= list.size()) {
                selectedTab	= 0;
            }

            if(null != presenter){
                // When the money float is needed, selectTab(0) picks the fragment whose key_tab_id
                // argument is 0, not necessarily the first page.
                final boolean needOpenMoneyFloat = presenter.shouldShowMoneyFloat();

                // With selectedTab at 0 the pager is already on the first page, so the method
                // returns without calling setCurrentItem.
                if (selectedTab == 0) {
                    if (needOpenMoneyFloat) {
                        //选择的第一个tab 需要展示金豆浮窗
                        presenter.updateSignTab(presenter.getFuliTabIndex());
                        selectTab(0);
                    }
                    return;
                }

                //选择的不是第一个tab
                presenter.updateSignTab(selectedTab);
                // Without the money float, the pager jumps to the first normal tab that was found
                // above.
                if(!needOpenMoneyFloat){
                    mViewPager.setCurrentItem(selectedTab);
                }else{
                    presenter.updateSignTab(presenter.getFuliTabIndex());
                    selectTab(0);
                }
            }else{
                mViewPager.setCurrentItem(selectedTab);
            }
        } else {
            loadFailed = true;
            if (!quiet) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 定位初始 TAB
     */
    private void selectInitialTab() {
        selectTab(tabId);
    }

    /**
     * Matches tabs by the key_tab_id fragment argument rather than by position, and the first
     * match wins. Bundle.getInt returns 0 for a missing key, so a fragment without that key
     * matches tabId 0.
     */
    private void selectTab(int tabId) {
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment == null || fragment.getArguments() == null) {
                continue;
            }
            int tabIdInChild = fragment.getArguments().getInt("key_tab_id");
            if (tabIdInChild == tabId) {
                mViewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    /**
     * 处理升级
     *
     * @param app UpgradeApp
     */
    @Override
    public void onUpgradeInfoLoaded(UpgradeApp app) {
        //用户已经退出，不展示升级弹窗
        if(exiting){
            return;
        }
        // A null app counts as not forced. A forced upgrade shows the dialog and leaves the
        // startup view up; otherwise the startup view is hidden at once. runOnUiThread runs the
        // work directly on the main thread and posts it from other threads.
        boolean forceUpgrade = false;
        if (app != null) {
            forceUpgrade = app.getFlag();
        }
        if (forceUpgrade) {
            runOnUiThread(() -> showUpgradeDialog(app));
        } else {
            onUpgradeCheckFinished();
        }
    }

    private void showUpgradeDialog(UpgradeApp upgradeApp) {
        presenter.showUpgradeDialog(upgradeApp, getSupportFragmentManager());
    }

    /** 审核奖励未结束时弹窗保持开启 */
    @Override
    public void onAwardPending() {
    }

    @Override
    public void onAwardFinished() {
    }

    @Override
    public void onUpgradeCheckFinished() {
        // The hide is posted only while the startup view is bound.
        if (null != mStartupView) {

            runOnUiThread(() -> hideStartupView());
        }
    }

    private void hideStartupView() {
        // After hiding the overlay, the startup sign-in window is also made invisible.
        mStartupView.hide();
        //关闭启动时的弹窗
        SignInDialogManager.getInstance(getApplicationContext()).setWindowVisible(false);
    }

    @Override
    public void onProtocolChecked(boolean shouldShowTabHostAfterReady, String currentTab) {
        // When the tab host should appear, the reward dialog opens for currentTab; otherwise the
        // main page is marked ready. Both paths are skipped once exiting is set.
        if (shouldShowTabHostAfterReady && !exiting) {
            runOnUiThread(() -> trackTabHost(currentTab));
        } else {
            if(!exiting){
                runOnUiThread(() ->  notifyStartupReady());
            }
        }
    }

    @SensorsDataInstrumented
    private void trackTabHost(String currentTab){
        if (null != presenter) {
            presenter.showRewardDialog(  this, currentTab, true);
        }
        SensorsDataAutoTrackHelper.trackTabHost(currentTab);
    }

    /**
     * Takes the same two steps as onPageVisible's fallback when the presenter is null: mark main
     * ready, then post MainStatusEvent(1).
     */
    private static void notifyStartupReady(){
        LaunchAdState.setMainReady(true);
        EventBus.getDefault().post(new MainStatusEvent(1));
    }

    @Override
    public void onAgreementDialogResult(boolean showCover) {
        if(!exiting){
            runOnUiThread(() -> setCoverVisible(showCover));
        }
    }

    /**
     * The flag passed in hides the cover when true and shows it when false.
     */
    private void setCoverVisible(boolean context) {
        if (mCoverLayout != null) {
            mCoverLayout.setVisibility(context ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onGuideRewardInfo(GuideRewardInfo result) {
        // The info is stored first because showGuideRewardDialog returns early until pageShown is
        // set; onPageVisible calls it again with the stored value.
        this.guideRewardInfo = result;
        showGuideRewardDialog();
    }

    @Override
    public void showFloatWindow(int coins) {
        mJindouFloatView.refresh();
    }

    @Override
    public void hideFloatWindow() {
        mJindouFloatView.setVisibility(View.GONE);
    }

    private void showGuideRewardDialog() {
        // This also skips LaunchAdState.setConfigReady until the page has been shown.
        if (!this.pageShown) {
            return;
        }
        if (DialogSwitch.isEnabled()) {
            return;
        }
        // Info with isCheckWatchAd false routes to the start dialog with its new-user reward. Null
        // info, or the flag set, opens the sign-in window instead. Config-ready is set on both
        // paths.
        if (guideRewardInfo != null && !guideRewardInfo.isCheckWatchAd()) {
            ARouter.getInstance()
                .build("/main/Dialog/GuideRewardStartDialog")
                .withString("reward", guideRewardInfo.getNewUserReward())
                .navigation();
        }else {
            SignInDialogManager.getInstance(getApplicationContext()).setWindowVisible(true);
        }
        LaunchAdState.setConfigReady(true);
    }

    @Override
    public void onPageVisible() {
        // Runs only on the first call; later calls return here.
        if (pageShown) {
            return;
        }
        pageShown = true;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ck_name","主页面");
            SensorsTracker.track("page_view",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a presenter, no protocol check can report back, so main readiness is signalled
        // directly.
        if (presenter != null) {
            presenter.checkProtocol(this);
        } else {
            LaunchAdState.setMainReady(true);
            EventBus.getDefault().post(new MainStatusEvent(1));
        }
        showGuideRewardDialog();


        // onResume repeats these two calls on each later resume now that pageShown is true.
        GuideAdRewardManager.getInstance(this).checkSignIn();
        GuideAdRewardManager.getInstance(this).showFloatView();
    }

    public BaseFragment getCurrentFragment() {
        // Returns null when no tabs are loaded or selectedTab is out of range.
        return getFragmentAt(selectedTab);
    }

    private BaseFragment getFragmentAt(int pos) {
        // Checks the range so a stale or reset index returns null instead of throwing.
        if (fragments == null || fragments.size() <= 0) {
            return null;
        }
        if (pos < 0 || pos > fragments.size() - 1) {
            return null;
        }
        return fragments.get(pos);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper reports back for each permission through the lambda, with its granted
        // state.
        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults, (permission, granted) -> onPermissionResult(permission, granted));
    }

    private void onPermissionResult(String permission, boolean granted) {
        // Runs for every reported permission, before the type checks; other permission types cause
        // only this call.
        HostConfigStore.init();
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            trackUserPermission("is_storage_permission", granted);
            PermissionHelper.reportPermissionState(MainActivity.this, "读写权限", granted ? "获取成功" : "获取失败");
        } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            if (null != presenter) {
                // A phone-state result refreshes the user state with true, unlike the initial
                // refresh with false in initViews.
                presenter.refreshUserState(true);
            }
            //上传接口数据
            trackUserPermission("is_user_permission", granted);
            PermissionHelper.reportPermissionState(MainActivity.this, "电话信息", granted ? "获取成功" : "获取失败");
        }
    }

    private void trackUserPermission(String key, boolean value) {
        // 上传获取权限接口
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
            SensorsTracker.track("user_permission", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK counts as refused. A granted result rechecks through the
        // manager; a refusal shows a toast and posts a result event with the granted flag.
        if (requestCode == 110) {
            autoPermissionRequested = true;
            boolean granted = false;
            if(resultCode == Activity.RESULT_OK){
                granted = true;
            } else {
                granted = false;
            }
            boolean isPermissionGranted = granted;
            if(isPermissionGranted && autoPermissionManager != null){
                autoPermissionManager.checkPermission(this);
                SensorsTracker.trackGoldBeanPermission("is_allow_t", true, this);
            } else {
                Toast.makeText(this, "权限开启失败", Toast.LENGTH_LONG).show();
                AutoPermissionResultEvent autoPermissionEvent = new AutoPermissionResultEvent();
                autoPermissionEvent.setGranted(isPermissionGranted);
                EventBus.getDefault().post(autoPermissionEvent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored until onPageVisible has shown the page.
        if (!pageShown) {
            return;
        }
        boolean inStartUpMode = false;
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            // A fragment that returns true has consumed the press, so no exit dialog or finish
            // follows.
            inStartUpMode = fragment.handleBackPressed();
        }
        if (!inStartUpMode) {
            // With no dialog, super.onBackPressed reaches finish below, where the double-press
            // rule applies; so exiting becomes true only on the press that really finishes.
            boolean dialogShown = showExitConfirm();
            if (!dialogShown) {
                //直接退出
                super.onBackPressed();
                exiting = isFinishing();
            }
        }
    }

    /**
     * 展示退出弹窗
     *
     * @return 是否展示弹窗
     */
    private boolean showExitConfirm() {
        if (DialogSwitch.isEnabled()) {
            return false;
        }
        // showExitDialog stays true until a dialog is dismissed, and the method returns true right
        // after show because onDismiss runs later. After a dismissal it returns false, and back
        // goes straight to finish.
        if (showExitDialog) {
            if (MineFragment.sIsFirstShow) {
                //展示金猪弹窗
                final GoldPigAwardDialog goldPigAwardDialog = new GoldPigAwardDialog(this);
                goldPigAwardDialog.setListener(new DialogCallback() {
                    @Override
                    public void onReward() {
                        WebViewLauncher.openWebView(getApplicationContext(), "scenead_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97");
                    }

                    @Override
                    public void onDismiss() {
                        showExitDialog = false;
                    }
                });
                goldPigAwardDialog.show();
            } else {
                //展示退出弹窗
                final ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this);
                exitConfirmDialog.setListener(new DialogCallback() {
                    @Override
                    public void onReward() {
                        // The reward action reopens this page on tab id 0 through the same route.
                        ARouter.getInstance().build("/main/MainPage").withInt(MainActivity.TAB_ID_KEY, 0).navigation();
                    }

                    @Override
                    public void onDismiss() {
                        showExitDialog = false;
                    }
                });
                exitConfirmDialog.show();
            }
            return showExitDialog;
        }
        return showExitDialog;
    }

    @Override
    public void finish() {
        //当前fragment禁止返回键返回时不退出
        BaseFragment currentFragment = getCurrentFragment();
        // A fragment that cannot go back blocks finish completely, including calls that do not
        // come from the back key.
        if (currentFragment != null) {
            if (!currentFragment.canGoBack()) {
                return;
            }
        }
        // The first call, or any call more than 2000 ms after the stored time, only stores the
        // time and shows a toast. For example, a press at 10000 ms shows the toast; one at 11500
        // ms (interval 1500) finishes; one at 13000 ms instead (interval 3000) shows the toast
        // again. The stored time starts at 0, so the first call always shows the toast.
        long backPressTime = System.currentTimeMillis();
        long interval = backPressTime - lastBackPressTime;
        if (interval > 2000) {
            lastBackPressTime = backPressTime;
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        } else {
            super.finish();
            exiting = true;
            LaunchAdState.reset();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set here as well so that late presenter or event callbacks skip their UI work.
        exiting = true;
        if(autoPermissionManager != null){
            //页面销毁
            autoPermissionManager.setDestroyed(true);
        }

        if (presenter != null) {
            presenter.onDestroy();
        }

        // Clears state shared beyond this activity, so a new instance starts from fresh flags.
        ChargingState.reset();
        AutoPermissionState.reset();
    }

    @OnClick({R.id.cover_layout, R.id.no_network_retry_view})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Retry reloads the tab list with true and repeats the protocol check; the cover opens the
        // default reward dialog. Every click is tracked after the switch.
        switch (view.getId()) {
            case R.id.no_network_retry_view: {
                if (presenter != null) {
                    // 重新加载 Tab 配置
                    presenter.loadTabs(true);
                    // 协议
                    presenter.checkProtocol((Context) this);
                }
                break;
            }
            case R.id.cover_layout: {
                if (presenter != null) {
                    presenter.showDefaultRewardDialog(this);
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 领取奖励事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepDialogEvent(StepDialogEvent event) {
        if(null != presenter && null != event){
            presenter.showRewardDialog(this,event.getPageName(), event.isAutoShow());
        }
    }

    /**
     * 权限弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAutoPermissionDialogEvent(ShowAutoPermissionDialogEvent event) {
        // Does nothing once onDestroy has run without a manager, or when the event is null.
        if(null == event || null == autoPermissionManager){
            return;
        }
        autoPermissionManager.showPermissionDialog(this);
        SensorsTracker.trackGoldBeanPermission("per_dialog_show_t", "福利页进入", this);
    }

    /**
     * 校验是否授权自投权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckAutoPermissionEvent(CheckAutoPermissionEvent event) {
        // Events that arrive after exiting began are dropped.
        if(exiting){
            return;
        }

        // A grant always marks the permission done, but the manager callback and the result event
        // follow only after a request through request code 110. A denial likewise shows its toast
        // only after such a request.
        if(event.isGranted()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AutoPermissionState.setPermissionDone(true);
                    //检测到权限
                    if(autoPermissionRequested){
                        if(autoPermissionManager != null){
                            autoPermissionManager.onPermissionGranted(MainActivity.this);
                        }

                        AutoPermissionResultEvent autoPermissionEvent = new AutoPermissionResultEvent();
                        autoPermissionEvent.setGranted(true);
                        EventBus.getDefault().post(autoPermissionEvent);
                    }
                }
            });
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(autoPermissionRequested){
                        Toast.makeText(MainActivity.this, "权限开启失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * 检测护眼是否开启
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEyeProtectWebEvent(ShowEyeProtectEvent event) {
        // The wrapper page opens only when EyeProtectUtils decides it should be shown.
        if (null != event && EyeProtectUtils.shouldShow(this)) {
            EyeProtectWraperActivity.start(this, EyeProtectUtils.getWebUrl(this));
            SensorsTracker.trackEyeCarePermission("per_dialog_show_t", "福利页进入", this);
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

}
