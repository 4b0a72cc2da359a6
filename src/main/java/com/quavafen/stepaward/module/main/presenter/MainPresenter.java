/*
 * Presenter for the main screen, which loads and caches the bottom tabs and runs the startup
 * requests that follow a user-state refresh. refreshUserState leads to onUserInfoLoaded. That
 * method requests the guide reward, the tabs, the activity-channel polling and the calendar
 * reminders, and it starts the charge helper. Results go back to MainView, through the UI thread
 * where the code posts them. MainStorage and SharedPreferences keep the tab cache, the money-float
 * flag and count, and the user-state flag between launches. Upgrade, protocol, agreement and
 * new-user dialogs run alongside. onDestroy nulls view, apiClient and context and sets mIsDestroy,
 * which callbacks check before touching the view.
 */
package com.quavafen.stepaward.module.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.base.utils.TokenUtils;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbManager;
import com.quavafen.stepaward.business.presenter.LaunchAdState;
import com.quavafen.stepaward.business.callback.Lifecycle;
import com.quavafen.stepaward.business.event.ChannelSwitchEvent;
import com.quavafen.stepaward.business.event.DialogAgreeEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.tracking.DistinctIdStore;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.SensorsDistinctId;
import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.user.UserStateManager;
import com.quavafen.stepaward.business.utils.AppGlobalValues;
import com.quavafen.stepaward.business.utils.AppSwitch;
import com.obraren.sceneadsdk.log.LogUtils;
import com.quavafen.stepaward.business.utils.SharedPrefs;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.charge.ChargeHelper;
import com.quavafen.stepaward.module.dialog.agreement.AgreementDialog;
import com.quavafen.stepaward.module.dialog.newUser.NewUserGetRewardDialog;
import com.quavafen.stepaward.module.dialog.newUser.NewUserRewardDialog;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogManager;
import com.quavafen.stepaward.module.eyeprotect.EyeProtectUtils;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.game.QBGameSdkFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.bean.UpgradeApp;
import com.quavafen.stepaward.module.main.model.CalendarReminderHelper;
import com.quavafen.stepaward.module.main.model.MainNetModel;
import com.quavafen.stepaward.module.main.model.MainStorage;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.MineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.news.NewsWrapperFragment;
import com.quavafen.stepaward.module.permission.PermissionHelper;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.obraren.sceneadsdk.ad.loader.pipigame.PipiGameActivity;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.sceneadsdk.wheel.WheelActivity1;
import com.youbale.eyeprotectionlib.utils.CommonUtils;
import com.youbale.eyeprotectionlib.utils.ShowFloatWindowUtils;
import com.youbale.upgradeapp.ForceUpgradeAppDialog;
import com.youbale.upgradeapp.UpgradeAppDialog;
import com.youbale.upgradeapp.UpgradeSensorsAnalytics;
import com.youbale.upgradeapp.utils.AppUtils;
import com.youbale.upgradeapp.utils.UpgradeAppDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Lifecycle callbacks, but only onDestroy does real work. onStop is a separate
 * public method that pauses the charge helper.
 */
public class MainPresenter implements Lifecycle {

    /**
     * Set once the post-login chain starts, so repeated user-state refreshes do not start it
     * again. Nothing in this class clears it, so after the first load both refreshUserState and
     * onUserInfoLoaded return early.
     */
    private volatile boolean isRequesting;

    private static final String EMPTY_STRING = "";

    /**
     * True only when the local tab cache parsed to a non-empty list. It is handed to the view with
     * every tab delivery, including network results.
     */
    private boolean hasTabs;

    /**
     * Counts ticks of the activity-channel timer. The timer stops once this passes 10, and the
     * count is then reset to 0.
     */
    private int timerTickCount;

    @Nullable
    private Context context;

    @Nullable
    private Timer tickTimer;

    @Nullable
    private MainView view;

    private UpgradeAppDialogUtils upgradeAppDialogUtils;

    private static final String SHOW_MONEY_FLOAT_KEY = "key_show_money_float";

    @Nullable
    private MainNetModel apiClient;

    /**
     * Holds -1 until the stored count has been read from preferences by getMoneyFloatShowCount.
     */
    private int moneyFloatShowCount = -1;

    /**
     * Positions in the sorted tab list, filled in by buildTabFragments. They stay -1 when no
     * matching tab exists.
     */
    private int mineTabIndex = -1;
    private int fuLiTabIndex = -1;
    private int stepTabIndex = -1;

    private ChargeHelper moduleHelper;
    /**
     * Source of the last agreement dialog, kept so that showDefaultRewardDialog can reopen it with
     * the same source.
     */
    private String dialogSource;

    /**
     * Checked by asynchronous callbacks so they do nothing after onDestroy, even if a response
     * arrives late.
     */
    private boolean mIsDestroy;

    /**
     * Long-lived helpers get the application context so they do not hold the Activity. The context
     * field keeps the passed one until onDestroy.
     */
    public MainPresenter(Context context, MainView view) {
        this.context = context;
        Context applicationContext = context.getApplicationContext();

        apiClient = new MainNetModel(applicationContext);
        mainStorage = new MainStorage(applicationContext);
        moduleHelper = new ChargeHelper(applicationContext);
        CalendarReminderHelper.init(applicationContext);
        this.view = view;
        mIsDestroy = false;
        // Registers an A/B callback. Group B shows the float window with its show count, posted to
        // the UI thread. Any other group hides the window directly on the thread the callback runs
        // on.
        FloatWindowAbManager.getInstance().addCallback(floatWindowABBean -> {
            if (FloatWindowAbManager.getInstance().isGroupB(floatWindowABBean)) {
                if (this.view != null) {
                    HandlerUtils.runOnUiThread(() -> showFloatWindowTimes(floatWindowABBean));
                }
            } else {
                if (this.view != null) {
                    this.view.hideFloatWindow();
                }
            }
        });
    }

    /**
     * One-shot read: the stored flag is cleared as soon as it is read. It therefore returns true
     * at most once per time it was set, and always returns false while the remote switch is off.
     */
    public boolean shouldShowMoneyFloat() {
        if (!AppSwitch.isMoneyFloatOpen()) {
            return false;
        }
        boolean showMoneyFloat = mainStorage.isShowMoneyFloat();
        mainStorage.setShowMoneyFloat(false);
        return showMoneyFloat;
    }

    private void showFloatWindowTimes(FloatWindowABBean bean) {
        view.showFloatWindow(bean.getTimes());
    }

    /**
     * Built in the constructor and final, so the null checks on it elsewhere are only defensive.
     */
    private final MainStorage mainStorage;

    /**
     * 判断是否有登录token
     */
    private boolean hasLoginToken() {
        // With a token present, the user-state flag is persisted as true. Without one, the
        // previously persisted flag decides, so a device once seen with a token keeps passing this
        // check.
        if (TextUtils.isEmpty(TokenUtils.getToken(context))) {
            return mainStorage.isUserStateChecked();
        } else {
            mainStorage.setUserStateChecked(true);
            return true;
        }
    }

    /**
     * Writes the same user-state flag that hasLoginToken reads, not a separate calendar flag.
     */
    private void setCalendarMarked(boolean value) {
        mainStorage.setUserStateChecked(value);
    }

    /**
     * Skipped once the context is gone or the chain has already run.
     */
    public void refreshUserState(boolean splashSkipReq) {
        if (context == null) {
            return;
        }
        if (isRequesting) {
            return;
        }
        // Refreshes when the splash screen asked to skip, when a token or earlier flag exists, or
        // on API level 29 and above. For example, a device on API 29 with no token still
        // refreshes, while one on API 28 does not.
        if (splashSkipReq || hasLoginToken() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
            UserStateManager.refreshUserState(context, this::onUserInfoLoaded);
        }
    }

    /**
     * Runs the startup requests in order after the user info arrives. The flag is set first so
     * that a second callback arriving during the chain returns at once.
     */
    private void onUserInfoLoaded(JSONObject data) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        requestGuideRewardInfo();//新手引导奖励

        // Passing false means a network failure falls back to the cache silently, with no toast.
        loadTabs(false);

        // Persists the user-state flag so that later launches pass hasLoginToken even without a
        // token.
        setCalendarMarked(true);

        startActivityChannelTimer();

        loadCalendarReminders();

        if (moduleHelper != null) {
            moduleHelper.start();
        }
    }

    /**
     * Asks the server for the reminder list. Existing reminders are cleared, and new ones may be
     * scheduled after the calendar permission is granted.
     */
    private void loadCalendarReminders() {
        if (apiClient == null || mainStorage == null) {
            return;
        }
        apiClient.requestCalendarList(new NetworkResultHelper<CalendarResponse>() {
            @Override
            public void onSuccess(CalendarResponse result) {
                handleCalendarResponse(result);
            }

            void handleCalendarResponse(CalendarResponse data) {
                if (data == null) {
                    return;
                }
                boolean showCalendar = data.isShowCalendar();
                boolean markCalendar = data.isMarkCalendar();
                boolean markDate = mainStorage.isCalendarRemindEnabled();
                ArrayList<CalendarResponse.CalendarListBean> calendarListBean =
                        (ArrayList<CalendarResponse.CalendarListBean>) data.getCalendarList();
                // Each listed reminder text is removed before anything is added, so re-adding the
                // same texts does not duplicate them in the calendar.
                if (calendarListBean != null) {
                    for (CalendarResponse.CalendarListBean listBean : calendarListBean) {
                        CalendarReminderHelper.removeReminder(listBean.getCalendarText());
                    }
                }
                // The permission is requested only when the server wants the calendar shown and
                // not yet marked, and the local remind flag is still enabled.
                if (showCalendar && !markCalendar && markDate) {
                    PermissionHelper.reportPermissionState(context, "", "");
                    //申请日历提醒权限
                    CalendarReminderHelper.requestPermission(b -> handleCalendarSchedule(data, calendarListBean, b));
                }
            }

            // Clears the local remind flag before looking at the grant result. Because of this,
            // the prompt is offered once whether the user allows or denies it.
            private void handleCalendarSchedule(CalendarResponse data, ArrayList<CalendarResponse.CalendarListBean> calendarListBean, boolean b) {
                mainStorage.setCalendarRemindEnabled(false);
                if (!b) {
                    return;
                }
                PermissionHelper.reportPermissionState(context, "", "");
                String calendarTime = data.getCalendarTime();
                // Falls back to 10:00. "21:30" gives 21 and 30. "9" sets the hour to 9, then fails
                // on the missing minute and keeps minute 0. A null time throws before either is
                // set, which leaves 10:00.
                int hour = 10;
                int minute = 0;
                try {
                    String[] times = calendarTime.split(":");
                    hour = Integer.parseInt(times[0]);
                    minute = Integer.parseInt(times[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (b && calendarListBean != null) {
                    Calendar calendar = Calendar.getInstance();
                    // One reminder is added per entry on consecutive days starting today: entry 0
                    // today at hh:mm, entry 1 tomorrow, and so on. Only hour and minute are set,
                    // so seconds and milliseconds come from the current time.
                    for (CalendarResponse.CalendarListBean listBean : calendarListBean) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        long calendarTimestamp = calendar.getTimeInMillis();
                        CalendarReminderHelper.addReminder(context, listBean.getCalendarText(), calendarTimestamp);
                        calendar.add(Calendar.DATE, 1);
                    }
                    // Tells the server the calendar has been marked. Both the success and failure
                    // results are ignored.
                    apiClient.requestMarkCalendar(new NetworkResultHelper<CalendarResponse>() {
                        @Override
                        public void onSuccess(CalendarResponse result) {
                            handleMarkResponse(result);
                        }

                        @Override
                        public void onFail(CommonServerError error) {

                        }

                        void handleMarkResponse(CalendarResponse resonse) {

                        }
                    });
                }
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });

    }

    //更新神策的唯一标识
    public void syncSensorsDistinctId() {
        // On success the id is saved locally and passed to the analytics SDK login. A failure or a
        // null result changes nothing.
        apiClient.requestSensorsDistinctId(new NetworkResultHelper<SensorsDistinctId>() {
            @Override
            public void onSuccess(@Nullable SensorsDistinctId result) {
                handleDistinctId(result);
            }

            @Override
            public void onFail(CommonServerError error) {

            }

            private void handleDistinctId(@Nullable SensorsDistinctId data) {
                if (data != null) {
                    DistinctIdStore.saveDistinctId(context, data.getDistinctId());
                    SensorsDataAPI.sharedInstance().login(data.getDistinctId());
                }
            }
        });
    }

    /**
     * Maps server tabs to fragments. Type 1 is chosen by id, type 2 becomes a web page and type 4
     * an empty page. Other types and unknown ids are dropped.
     */
    @Nullable
    public ArrayList<BaseFragment> buildTabFragments(@Nullable List<MainTabBean> tabs) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // A null list gives null, not an empty list, so callers must check for it.
        if (tabs == null) {
            return null;
        }
        // Sorts the caller's list in place by index. Because of this, positions recorded below
        // refer to the sorted order.
        Collections.sort(tabs, MainPresenter::compareTabIndex);
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment fragment = null;
            Bundle args = new Bundle();
            MainTabBean tab = tabs.get(i);
            int tabType = tab.getType();
            // 原生页面
            if (tabType == 1) {

                // The recorded positions are indexes into the sorted tab list, which still counts
                // tabs that produced no fragment. Ids 3 and 8 both set mineTabIndex, so the later
                // of the two wins if both are present.
                switch (tab.getId()) {

                    case 0:
                        fuLiTabIndex = i;
                        fragment = new FuLiFragment();
                        break;
                    case 1:
                        fragment = new NewsWrapperFragment();
                        break;
                    case 2:
                        fragment = new QBGameSdkFragment();
                        break;
                    case 3:
                        mineTabIndex = i;
                        fragment = new MineFragment();
                        break;
                    case 4:
                        fragment = new IdiomFragment();
                        break;
                    case 5:
                        fragment = new EmptyFragment();
                        break;
                    case 6:
                        fragment = new EmptyFragment();
                        break;
                    case 7:
                        stepTabIndex = i;
                        fragment = new StepFragment();
                        break;
                    case 8:
                        mineTabIndex = i;
                        fragment = new SettingMineFragment();
                        break;
                }
            } else if (tabType == 2) {
                // 网页
                fragment = new SceneSdkWebFragment();
            } else if (tabType == 4) {
                fragment = new EmptyFragment();
            }
            if (fragment != null) {
                // Every fragment gets the tab id, url and title under these keys, whatever its
                // type.
                args.putInt("key_tab_id", tab.getId());
                args.putString("key_tab_url", tab.getUrl());
                args.putString("key_tab_name", tab.getTitle());
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Tab 排序
     */
    private static int compareTabIndex(@NonNull MainTabBean a, @NonNull MainTabBean b) {
        // Never returns 0: equal indexes compare as -1, so the order among tabs with the same
        // index is not fixed.
        if (a == null || b == null) {
            return -1;
        }
        return a.getIndex() > b.getIndex() ? 1 : -1;
    }

    /**
     * Tab 跳转
     */
    public boolean openTabScheme(@NonNull MainTabBean tabBean, Context context) {
        // Only type-4 tabs launch the ad SDK with the tab's style. A thrown exception reports the
        // tab as not handled.
        boolean handled = false;
        if (tabBean != null && tabBean.getType() == 4) {
            try {
                SceneAdSdk.launch(context, tabBean.getStyle());
                handled = true;
            } catch (Exception e) {
                handled = false;
                e.printStackTrace();
            }
        }
        return handled;
    }

    /**
     * 在子线程读取缓存的 Tab
     */
    private void loadTabsAsync() {
        // Reading and parsing the cache runs off the UI thread, and postTabs moves the result
        // back.
        HandlerUtils.runInBackground(() -> loadCachedTabs());
    }

    /**
     * An empty or missing cache posts nothing, so the view gets no tab callback in that case.
     */
    private void loadCachedTabs() {
        if (mainStorage == null) {
            return;
        }
        // 本地读取
        String tabsFromCache = mainStorage.getTabsCache();
        if (TextUtils.isEmpty(tabsFromCache)) {
            return;
        }
        try {
            List<MainTabBean> tabs = JSON.parseArray(tabsFromCache, MainTabBean.class);
            hasTabs = tabs != null && tabs.size() > 0;
            postTabs(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateNow only controls whether a failure shows a toast. Network results are always posted
     * because the cache argument is true.
     */
    public void loadTabs(boolean updateNow) {
        requestTabs(updateNow, true);
    }

    /**
     * A JSONException while building the request is treated like a network error: it falls back to
     * the cache and optionally shows the toast.
     */
    private void requestTabs(boolean showNetworkError, boolean cache) {
        try {
            apiClient.requestMainTabs(response -> onTabsResponse(cache, response),
                    error -> onTabsError(showNetworkError, error));
        } catch (JSONException e) {
            e.printStackTrace();
            loadTabsAsync();
            if (showNetworkError) {
                showNetworkError();
            }
        }
    }

    /**
     * The raw data string is cached only when it parsed into a list. A parse failure posts null so
     * the view still hears back.
     */
    private void onTabsResponse(boolean cache, JSONObject response) {
        try {
            List<MainTabBean> tabs = JSON.parseArray(response.optString("data"), MainTabBean.class);
            if (tabs != null && mainStorage != null) {
                mainStorage.saveTabsCache(response.optString("data"));

            }
            if (cache) {
                postTabs(tabs);
            }
        } catch (Exception ignore) {
            postTabs(null);
        }
    }

    /**
     * On a network failure the last cached tabs are used instead.
     */
    private void onTabsError(boolean showNetworkError, VolleyError error) {
        loadTabsAsync();
        if (showNetworkError) {
            showNetworkError();
        }
    }

    private void showNetworkError() {
        ToastUtils.show(context, "\u7f51\u7edc\u5f00\u5c0f\u5dee\uff0c\u8bf7\u91cd\u65b0\u70b9\u51fb");
    }

    /**
     * The destroy flag is checked before posting and again on the UI thread, because onDestroy can
     * run between the two.
     */
    private void postTabs(List<MainTabBean> tabs) {
        if (mIsDestroy) {
            return;
        }

        HandlerUtils.runOnUiThread(() -> deliverTabs(tabs));

    }

    private void deliverTabs(List<MainTabBean> tabs) {
        if (mIsDestroy) {
            return;
        }
        view.onTabsLoaded(tabs, hasTabs);
    }

    //-----------------生命周期 start ---------------//

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    /**
     * Cancels the channel timer and drops the view, api client and context. After this, methods
     * that use apiClient or context directly without a check would fail, so callers must stop
     * using the presenter.
     */
    @Override
    public void onDestroy() {
        mIsDestroy = true;
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        view = null;
        apiClient = null;
        context = null;
    }

    //-----------------生命周期end---------------------//

    /**
     * 获得当前浮动钱币显示次数
     */
    public int getMoneyFloatShowCount() {
        // Lazily reads the stored count once, from the "sp_main_module" preferences. A stored 3 is
        // returned by every call after that.
        if (moneyFloatShowCount == -1) {
            moneyFloatShowCount = context.getSharedPreferences("sp_main_module", Context.MODE_PRIVATE)
                    .getInt(SHOW_MONEY_FLOAT_KEY, 0);
        }
        return moneyFloatShowCount;
    }

    /**
     * 记录浮动钱币显示次数次数
     */
    public void incrementMoneyFloatCount() {
        // Relies on getMoneyFloatShowCount having run first. Otherwise the -1 sentinel is
        // incremented, and 0 is written over the stored value.
        moneyFloatShowCount++;
        context.getSharedPreferences("sp_main_module", Context.MODE_PRIVATE).edit()
                .putInt(SHOW_MONEY_FLOAT_KEY, moneyFloatShowCount).apply();
    }

    private void openPipiGame(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PipiGameActivity.class);
        context.startActivity(intent);
    }

    private void openWheelGame(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WheelActivity1.class);
        context.startActivity(intent);
    }

    /**
     * Tab ids 5 and 6 map to empty pages in buildTabFragments. For these, the caller is expected
     * to run handleTabAction instead of showing the page.
     */
    public boolean isTabRequiringAction(int tabId) {
        switch (tabId) {
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    /**
     * Id 5 opens the game activity and id 6 the wheel activity. Any other id returns false and
     * starts nothing.
     */
    public boolean handleTabAction(Context context, int tabId) {
        boolean handled = true;
        switch (tabId) {
            case 5:
                openPipiGame(context);
                break;
            case 6:
                openWheelGame(context);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public int getMineTabIndex() {
        return mineTabIndex;
    }

    // 尚无活动渠道时请求一次
    private void syncActivityChannel() {
        // Requests the channel only while none is stored. This makes repeated timer ticks cheap
        // once a channel arrives.
        String channel = UserStateManager.getActivityChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            return;
        }
        apiClient.requestActivityChannel(
                MainPresenter::handleActivityChannel,
                MainPresenter::ignoreError
        );
    }

    /**
     * Spreads a returned channel to the user state, the ad SDK and the tracker, then posts a
     * ChannelSwitchEvent so other parts can react.
     */
    private static void handleActivityChannel(JSONObject response) {
        if (response == null) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        LogUtils.logDebug("getActivityChannel : " + (data != null ? data.toString() : ""));

        if (data == null) {
            return;
        }

        // 业务返回的活动渠道ID
        String activityChannel = data.optString("activityChannel");

        // optBoolean returns false when the key is absent, so both flags default to off.
        boolean showSign = data.optBoolean("");

        boolean uploadActivityToTa = data.optBoolean("");

        // The channel is stored even when it is empty, because optString yields an empty string
        // for a missing key.
        UserStateManager.setActivityChannel(activityChannel);
        UserStateManager.setShowSign(showSign);
        UserStateManager.setUploadActivity(uploadActivityToTa);

        SceneAdSdk.setActivityChannel(activityChannel);
        SensorsTracker.setActivityChannel(activityChannel);

        EventBus.getDefault().post(new ChannelSwitchEvent(uploadActivityToTa));
    }

    private static void ignoreError(VolleyError error) {
    }

    /**
     * 定时查询激活渠道
     */
    private void startActivityChannelTimer() {
        // 已有渠道直接 return
        if (!UserStateManager.isActivityChannelEnabled() || !TextUtils.isEmpty(UserStateManager.getActivityChannel(context))) {
            return;
        }
        // 定时器已运行
        if (tickTimer != null) {
            return;
        }
        // Polls every 5 seconds, starting immediately. Ticks 1 to 10 each request the channel, at
        // 0 s through 45 s. Tick 11, around 50 s, stops the timer unless a channel arrived or the
        // switch turned off earlier.
        tickTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread.
                timerTickCount++;
                if (!UserStateManager.isActivityChannelEnabled() || !TextUtils.isEmpty(UserStateManager.getActivityChannel(context))
                        || timerTickCount > 10) {
                    // Resets the count so that a later call to startActivityChannelTimer gets a
                    // full 10 ticks again.
                    timerTickCount = 0;
                    // 满足以下条件定时器是需要关闭
                    tickTimer.cancel();
                    tickTimer = null;
                    return;
                }
                syncActivityChannel();
            }
        };
        // Scheduling can throw, for example if the timer was already cancelled. The exception is
        // only logged, and tickTimer keeps its reference.
        try {
            // 每隔 5s 执行一次
            tickTimer.schedule(task, 0, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新手引导奖励
     */
    private void requestGuideRewardInfo() {
        // The view always gets a callback: the data on success, or null on failure.
        if (apiClient == null) {
            return;
        }
        apiClient.requestGuideRewardInfo(new NetworkResultHelper<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo result) {
                handleGuideReward(result);
            }

            void handleGuideReward(GuideRewardInfo data) {
                if (view != null) {
                    view.onGuideRewardInfo(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (view != null) {
                    view.onGuideRewardInfo(null);
                }
            }
        });
    }

    public void loadRewardSetting() {
        apiClient.requestRewardSetting(MainPresenter::applyRewardSetting, MainPresenter::resetRewardSetting);
    }

    /**
     * A missing response or a null data field stores 0. optInt also converts numeric strings, so
     * "3" stores 3, and any other non-numeric value gives 0.
     */
    private static void applyRewardSetting(JSONObject data) {
        if (data == null || data.isNull("data")) {
            AppGlobalValues.rewardSettingValue = 0;
        } else {
            try {
                AppGlobalValues.rewardSettingValue = data.optInt("data");
            } catch (Exception e) {
                AppGlobalValues.rewardSettingValue = 0;
            }
        }
    }

    /**
     * A network error resets the global value to 0 rather than keeping an older one.
     */
    private static void resetRewardSetting(VolleyError error) {
        AppGlobalValues.rewardSettingValue = 0;
    }

    /**
     * The argument is compared with the tab positions recorded by buildTabFragments. For example,
     * with the welfare tab at 0 and the step tab at 2, passing 2 allows the sign-in dialog and
     * passing 1 blocks it.
     */
    public void updateSignTab(int tabId) {
        AppGlobalValues.isSignTab = (tabId == fuLiTabIndex || tabId == stepTabIndex);
        // 更新签到开关
        SignInDialogManager.getInstance(context).setDialogAllowed(AppGlobalValues.isSignTab);
    }

    public int getFuliTabIndex() {
        return fuLiTabIndex;
    }

    /**
     * Present data is parsed into UpgradeApp and sent to the view. A missing field, a parse error
     * or a network error instead ends the check with onUpgradeCheckFinished, so the caller can
     * continue either way.
     */
    public void checkAppUpgrade() {
        apiClient.requestUpgradeInfo(response -> {
            try {
                if (response != null && !response.isNull("data")) {
                    JSONObject data = response.optJSONObject("data");
                    UpgradeApp upgradeApp = JSON.parseObject(data.toString(), UpgradeApp.class);
                    if (!mIsDestroy && view != null) {
                        view.onUpgradeInfoLoaded(upgradeApp);
                    }
                } else {
                    if (!mIsDestroy && view != null) {
                        view.onUpgradeCheckFinished();
                    }
                }
            } catch (Exception e) {
                if (!mIsDestroy && view != null) {
                    view.onUpgradeCheckFinished();
                }
            }
        }, error -> {
            if (!mIsDestroy && view != null) {
                view.onUpgradeCheckFinished();
            }
        });
    }

    /**
     * Tells the server this version code was skipped. The reply and any error are ignored.
     */
    public void reportUpgradeIgnore(int versionCode) {
        if (apiClient != null) {
            apiClient.requestIgnoreUpgrade(versionCode, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    handleIgnoreResponse(response);
                }

                void handleIgnoreResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * A forceUpdate of 0 shows the optional dialog and any other value shows the forced one. Each
     * branch tracks an event right after showing it.
     */
    public void showUpgradeDialog(final UpgradeApp upgradeApp, FragmentManager fragmentManager) {
        if (upgradeAppDialogUtils == null) {
            upgradeAppDialogUtils = new UpgradeAppDialogUtils();
        }
        if (upgradeApp.getForceUpdate() == 0) {
            upgradeAppDialogUtils.showUpgradeAppDialog(fragmentManager, upgradeApp.getUrl(), upgradeApp.getVersion(),
                    upgradeApp.getAppVersionCode(), upgradeApp.getDocList(), new UpgradeAppDialog.OnUpgradeAppDialogListener() {
                        @Override
                        public void onTemporaryNoUpgrade(boolean isHandClose, int appVersionCode) {
                            // A manual close also reports the version as ignored before tracking.
                            if (isHandClose) {
                                reportUpgradeIgnore(appVersionCode);
                                UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                                com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                            }
                            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                        }

                        @Override
                        public void onUpgrade(int appVersionCode) {
                            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                        }

                        @Override
                        public void onDismissDialog(boolean isHandClose, int appVersionCode) {
                            // Dismissing the optional dialog ends the upgrade check for the view.
                            // The forced dialog's dismiss callback does not notify the view.
                            if (!mIsDestroy && view != null) {
                                view.onUpgradeCheckFinished();
                            }
                            if (isHandClose) {
                                reportUpgradeIgnore(appVersionCode);
                                UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                                com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                            }
                            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                        }
                    });

            final UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", upgradeApp.getAppVersionCode());
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
        } else {
            upgradeAppDialogUtils.showForceUpgradeAppDialog(fragmentManager, upgradeApp.getUrl(), upgradeApp.getVersion(),
                    upgradeApp.getAppVersionCode(), upgradeApp.getDocList(), new ForceUpgradeAppDialog.OnUpgradeAppDialogListener() {
                        @Override
                        public void onUpgrade(int appVersionCode) {
                            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                        }

                        @Override
                        public void onDismissDialog(int appVersionCode) {
                            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", appVersionCode);
                            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
                        }
                    });
            UpgradeSensorsAnalytics analytics = AppUtils.getGradeSensorsAnalytics("", "", upgradeApp.getAppVersionCode());
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track(analytics.getEventName(), analytics.getValues());
        }
    }

    /**
     * When the agree flag is already stored, the view gets (false, null) at once with no request.
     */
    public void checkProtocol(Context context) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        boolean hasShownProtocol = prefs.getBoolean("protocolDialogAgreeKey", false);
        if (hasShownProtocol) {
            if (!mIsDestroy && view != null) {
                view.onProtocolChecked(false, null);
            }
        } else {
            apiClient.requestProtocolInfo(response -> {
                boolean reportProtocol = false;
                String url = null;
                try {
                    if (response != null && !response.isNull("data")) {
                        JSONObject object = response.optJSONObject("data");
                        // A missing policyFlag defaults to true, which yields false here. For
                        // example, {"policyFlag":false,"protocolContent":"x"} gives (true, "x").
                        reportProtocol = !object.optBoolean("policyFlag", true);
                        url = object.optString("protocolContent", "");
                    }
                } catch (Exception e) {
                } finally {
                    // In a finally block, so any data the server returns still reaches the view,
                    // with defaults if parsing fails partway.
                    if (!mIsDestroy && view != null) {
                        view.onProtocolChecked(reportProtocol, url);
                    }
                }
            }, error -> {
                if (!mIsDestroy && view != null) {
                    view.onProtocolChecked(false, null);
                }
            });
        }
    }

    /**
     * The result always reaches the view while it is alive. Only an agreement with needReadyAd set
     * also marks the launch ad state ready and posts DialogAgreeEvent(1).
     */
    public void showRewardDialog(Activity activity, String source, boolean needReadyAd) {
        dialogSource = source;
        AgreementDialog dialog = new AgreementDialog(activity, source);
        dialog.setOnResultListener(new AgreementDialog.OnResultListener() {
            @Override
            public void onResult(boolean agree) {
                if (!mIsDestroy && view != null) {
                    view.onAgreementDialogResult(agree);
                }
                if (needReadyAd && agree) {
                    LaunchAdState.setMainReady(true);
                    EventBus.getDefault().post(new DialogAgreeEvent(1));
                }
            }
        });
        dialog.show();
    }

    /**
     * Reuses the last source passed to showRewardDialog, which is null if none was shown yet.
     */
    public void showDefaultRewardDialog(Activity activity) {
        showRewardDialog(activity, dialogSource, true);
    }

    /**
     * Only the two step sources open a dialog, and both read newUserReward, defaulting to an empty
     * string. A null source throws and is caught, so nothing is shown.
     */
    public void showNewUserRewardDialog(Activity activity, String source, JSONObject data) {
        try {
            if (source.equals("stepNewUserRewardDialog") && data != null) {
                String newUserReward = data.optString("newUserReward", "");
                NewUserRewardDialog dialog = new NewUserRewardDialog(activity, newUserReward);
                dialog.show();
            }
            if (source.equals("stepNewUserGetRewardDialog") && data != null) {
                String newUserReward = data.optString("newUserReward", "");
                NewUserGetRewardDialog dialog = new NewUserGetRewardDialog(activity, newUserReward);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the server's eye-protect and ad-activity switches. On the first load with
     * eye-protect off, it also saves the switch as off and hides the floating window.
     */
    public void initEyeProtect(Context context) {
        com.obraren.sceneadsdk.e.SwitchStatusRequest retainAdStatus = new com.obraren.sceneadsdk.e.SwitchStatusRequest(context);
        retainAdStatus.request(new com.obraren.sceneadsdk.e.SwitchStatusRequest.Callback() {
            @Override
            public void onStatus(boolean enableEyeProtectType, boolean enableAdActivitySwitch, boolean isFirstLoad) {
                EyeProtectUtils.setEyeProtectEnabled(enableEyeProtectType, context);
                EyeProtectUtils.setAdActivityEnabled(enableAdActivitySwitch, context);
                if (!enableEyeProtectType && isFirstLoad) {
                    CommonUtils.saveEyeProtectSwitch(context, false);
                    ShowFloatWindowUtils.getInstance(context).hide(true);
                }
            }
        });
    }

    /**
     * Pauses the charge helper that onUserInfoLoaded started. It is called directly, since the
     * Lifecycle callbacks shown do not include onStop.
     */
    public void onStop() {
        if (moduleHelper != null) {
            moduleHelper.stop();
        }
    }
}
