/*
 * Offers a reward for apps installed after an ad click, through a floating icon and a reward
 * dialog. A lazily created singleton fetches remote config on construction. It then shows the
 * float only when the switch is on, the limit isn't reached, stored installs exist and the protect
 * period since first open has passed. Installs reported within MAX_DELAY_SECONDS of the last ad
 * click are saved to AdDatabase, which feeds both the float and the dialog; removals delete from
 * it. Database and config work runs in the background through HandlerUtils, view changes go back
 * to the UI thread, and flags such as guideSwitchOn, hasConfig and rewardDialogShown are shared
 * between them.
 */
package com.obraren.sceneadsdk.guideAdInstalledAppReward;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.d;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.data.InstalledRecord;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog.AdInstalledAppRewardDialog;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.dialog.InstalledApp;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.floatview.GuideFloatView;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.net.GuideRecordStore;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.utils.GuidePrefs;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.utils.GuideTracker;
import com.obraren.sceneadsdk.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.litepal.AdDatabase;
import com.obraren.sceneadsdk.lockscreen.LockScreenActivity;
import com.obraren.sceneadsdk.net.ResponseCallback;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.utils.app.AppInstallChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 广告安装奖励管理器
 *
 */

public class GuideAdRewardManager {

    /**
     * Monitor for the second check in getInstance's double-checked locking.
     */
    private static final Object INSTANCE_LOCK = new Object();

    /**
     * volatile so a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile GuideAdRewardManager instance;

    /**
     * Upper bound on package names queried from AdDatabase for one dialog.
     */
    public static final int LIST_LIMIT = 5;

    /** 距上次记录时间的最长间隔 单位：秒 */
    private static final int MAX_DELAY_SECONDS = 300;
    private boolean initialized;

    /** 广告安装奖励开关 */
    private boolean guideSwitchOn;

	private boolean signInChecked = false;

    /**
     * Set when the dialog is opened and cleared only by resetDialogFlag. While it is set, each
     * handled install reopens the dialog with the fresh list, and handleSignInResult skips the
     * automatic dialog.
     */
    private boolean rewardDialogShown = false;

    private GuideFloatView floatView;
    /**
     * In-memory records added by addRecord; they are not persisted, and release clears them.
     */
    private ArraySet<InstalledRecord> installedRecords = new ArraySet<>();
    private Context appContext;
    /**
     * Used here for the sign-in status request in checkSignIn.
     */
    private GuideRecordStore recordStore;

    /**
     * Stays false until a non-null config arrives, so showFloatIfNeeded never shows the float on
     * default field values, including when every fetch fails.
     */
    private boolean hasConfig;

    /**
     * Keeps only the application context so the singleton holds no Activity. The app watcher
     * starts before init, so install events can arrive before config loads; onPackageInstalled
     * drops them then, because guideSwitchOn is still false.
     */
    private GuideAdRewardManager(Context context) {
        this.appContext = context.getApplicationContext();
        recordStore = new GuideRecordStore(appContext);
        GuideAppWatcher.start(appContext, this);
        init();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static GuideAdRewardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new GuideAdRewardManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 初始化
     */
	private void init() {
        AdConfigManager.checkInit();
        fetchConfig(true);
    }

    /**
     * Refreshes the switch, protect time and reward number from the server without showing the
     * float.
     */
    public void reloadConfig() {
        fetchConfig(false);
    }

    /**
     * showAfterFetch is true only for the initial load from init.
     */
    private void fetchConfig(boolean showAfterFetch) {
        InstallReminderManager.getInstance(AdConfigManager.getContext())
                .getConfig(new ResponseCallback<ConfigData>() {
                    @Override
                    public void onSuccess(ConfigData data) {
                        // A null result, like onFail, leaves the previous switch and flags
                        // unchanged.
                        if (data != null) {
                            guideSwitchOn = data.isGuideSwitch();
                            // Stored in prefs and later subtracted from elapsed seconds in
                            // showFloatIfNeeded, so the value is taken as seconds.
                            GuidePrefs.setProtectTime(AdConfigManager.getContext(), data.getGuideProtect());
                            hasConfig = true;
                            GuidePrefs.setRewardNumber(AdConfigManager.getContext(), data.getGuideRewardNumber());
                            // The initial load shows the float when its conditions hold; a reload
                            // never shows it.
                            if (showAfterFetch) {
                                showFloatIfNeeded();
                            }
                        }

                    }

                    // Failures are ignored with no retry; hasConfig stays false until some fetch
                    // succeeds.
                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    /**
     * 如果条件满足则显示icon
     */
    public void showFloatIfNeeded() {
        // Runs off the UI thread because it queries AdDatabase.
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                boolean hasData = AdDatabase.getInstance().hasRecords();
                long installTime = GuidePrefs.getFirstOpenTime(AdConfigManager.getContext());
                // Whole seconds since first open, e.g. opened 600000 ms ago gives 600.
                int currentTime = (int) ((System.currentTimeMillis() - installTime) / 1000);
                int delay = GuidePrefs.getProtectTime(AdConfigManager.getContext());
                int protectTime = currentTime - delay;
                // With protect time 900 and 600 elapsed seconds, 600 - 900 = -300, so protect is
                // true and the float is not shown.
                boolean protect = protectTime < 0;
                // The float is shown only when all five conditions hold; otherwise nothing
                // changes.
                if (hasConfig && guideSwitchOn && !GuidePrefs.isLimitReached(AdConfigManager.getContext()) && hasData && !protect) {
                    // 非保护期，显示float
                    HandlerUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            com.imuxuan.floatingview.b.a().c();
                            if (com.imuxuan.floatingview.b.a().e() != null) {
                                Glide.with(AdConfigManager.getContext()).asDrawable().load(R.drawable.sceneadsdk_guide_ad_installed_reward_float_view_icon).into
                                        (com.imuxuan.floatingview.b.a().e());
                            }
                            FrameLayout.LayoutParams params = createFloatLayoutParams();
                            com.imuxuan.floatingview.b.a().a(params);
                            // A tap opens the dialog through the non-sign-in path, so the
                            // auto-shown flag is neither read nor set.
                            com.imuxuan.floatingview.b.a().a(new d() {
                                @Override
                                public void a(FloatingMagnetView magnetView) {

                                }

                                @Override
                                public void onClick(FloatingMagnetView magnetView) {
                                    showRewardDialog(false);
                                    GuideTracker.trackFloatView("点击");
                                }
                            });
                        }
                    });
                    // Tracked on the background thread right after posting, so this event can be
                    // logged before the UI runnable runs.
                    GuideTracker.trackFloatView("展开");
                }
            }
        });
    }

    private FrameLayout.LayoutParams createFloatLayoutParams(){
        // -2 is WRAP_CONTENT for both width and height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // setMargins takes raw pixels: left 13 and bottom 66; top and right keep the values
        // already in the new params.
        layoutParams.setMargins(13, layoutParams.topMargin, layoutParams.rightMargin, 66);
        return layoutParams;
    }

    private void createFloatView() {
        floatView = new GuideFloatView(AdConfigManager.getContext());
        Glide.with(AdConfigManager.getContext()).asDrawable().load(R.drawable.sceneadsdk_guide_ad_installed_reward_float_view_icon).into
                (floatView.getIconIv());
    }

    /**
     * Excluded activities never get the float attached; any exception from the attach is
     * swallowed.
     */
    public void attachFloatView(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }
        try {
            com.imuxuan.floatingview.b.a().a(activity);
        } catch ( Exception e ) { }
    }

    /**
     * Mirrors attachFloatView with the same exclusions, so excluded activities are skipped on both
     * sides.
     */
    public void detachFloatView(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }

        try {
            com.imuxuan.floatingview.b.a().b(activity);
        } catch ( Exception e ) { }
    }

    /**
     * 尝试移除floatView，已达上限或没有安装数据时移除
     */
    public void dismissFloatIfNeeded() {
        // The record check runs in the background, and the limit check and removal run on the UI
        // thread.
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                boolean hasData = AdDatabase.getInstance().hasRecords();

                // 已达上限或没有安装数据时移除
                HandlerUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Removal happens when either the limit is reached or no records
                            // remain, and the close event is tracked only when it does.
                            if (GuidePrefs.isLimitReached(AdConfigManager.getContext())
                                    || !hasData) {
                                com.imuxuan.floatingview.b.a().b();
                                GuideTracker.trackFloatView("关闭");
                            }
                        } catch ( Exception e ) { }
                    }
                });
            }
        });
    }

    /**
     * Removes the float unconditionally, unlike dismissFloatIfNeeded.
     */
    public void removeFloatView() {
        try {
            com.imuxuan.floatingview.b.a().b();
        } catch ( Exception e ) {

        }
    }

    /**
     * Only toggles visibility, so the float stays attached and showFloatView can bring it back.
     */
    public void hideFloatView() {
        try {
            if (com.imuxuan.floatingview.b.a().d() != null) {
                com.imuxuan.floatingview.b.a().d().setVisibility(View.GONE);
            }
        } catch ( Exception e ) { }
    }

    public void showFloatView() {
        try {
            if (com.imuxuan.floatingview.b.a().d() != null) {
                com.imuxuan.floatingview.b.a().d().setVisibility(View.VISIBLE);
            }
        } catch ( Exception e ) { }
    }

    /**
     * Keeps the float off the reward dialog activity and the lock screen.
     */
    public boolean isExcludedActivity(Activity activity) {
        return activity instanceof AdInstalledAppRewardDialog
                || activity instanceof LockScreenActivity;
    }

    /**
     * refreshDailyState runs before the auto-shown check, so that check reads the refreshed state;
     * if the dialog was already auto-shown, no network request is made.
     */
    public void checkSignIn() {
        GuidePrefs.refreshDailyState(AdConfigManager.getContext());
        if (GuidePrefs.hasAutoShownDialog(AdConfigManager.getContext())) {
            return;
        }

        recordStore.requestSignInStatus(new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // A missing field counts as not signed in, which means no dialog.
                    boolean alreadySignIn = response.optBoolean("alreadySignIn", false);
                    handleSignInResult(alreadySignIn);
                }
            }

        }, new Response.ErrorListener() {
            // Request errors are ignored, so the dialog simply isn't offered.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

    }

    /**
     * The automatic dialog opens only when the user is signed in, no dialog is marked shown, the
     * switch is on and the auto-shown flag is still clear. The flag is checked again here because
     * the response arrives asynchronously.
     */
    private void handleSignInResult(boolean alreadySignIn) {
        synchronized (this) {
            if (!rewardDialogShown && alreadySignIn) {
                if (guideSwitchOn && !GuidePrefs.hasAutoShownDialog(AdConfigManager.getContext())) {
                    showRewardDialog(true);
                }
            }
        }
    }

    /**
     * Removes the float and clears the in-memory records; AdDatabase entries remain.
     */
    public void release() {
        try {
            com.imuxuan.floatingview.b.a().b();
        } catch ( Exception e ) { }
        installedRecords.clear();
    }

    /**
     * Queries up to LIST_LIMIT package names in the background and does nothing if none are
     * stored.
     */
    private void showRewardDialog(boolean showAfterSignInCheck) {
        if (appContext != null) {
            HandlerUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    List<String> packageNames = AdDatabase.getInstance().queryPackageNames(LIST_LIMIT);
                    if (packageNames != null && packageNames.size() > 0) {
                        HandlerUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isSign = false;
                                // On the sign-in path the flag is read and then set. If it was
                                // already true, isSign is true and the dialog is skipped, so this
                                // path opens at most one dialog per auto-shown flag.
                                if (showAfterSignInCheck) {
                                    isSign = GuidePrefs.hasAutoShownDialog(AdConfigManager.getContext());
                                    // 标记已自动弹出
                                    GuidePrefs.setAutoShownDialog(AdConfigManager.getContext(), true);
                                }
                                if (!isSign) {
                                    // Marks the dialog as shown, so handleInstalledPackage
                                    // refreshes it on later installs.
                                    rewardDialogShown = true;
                                    AdInstalledAppRewardDialog.start(appContext,
                                            toInstalledApps(packageNames));
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Preserves input order; a null list yields an empty list, and each entry gets its display
     * name from AppInstallChecker.
     */
    public ArrayList<InstalledApp> toInstalledApps(List<String> packageNames) {
        ArrayList<InstalledApp> installedApps = new ArrayList<>();
        if (packageNames != null) {
            for (String packageName : packageNames) {
                String name = AppInstallChecker.getAppName(appContext, packageName);
                InstalledApp app = new InstalledApp();
                app.setAppName(name);
                app.setPackageName(packageName);
                installedApps.add(app);
            }
        }

        return installedApps;
    }

    /**
     * Empty or null names are ignored; the delete runs off the UI thread.
     */
    private void deleteRecord(final String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            HandlerUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    AdDatabase.getInstance().deletePackage(packageName);
                }
            });
        }

    }

    /**
     * After this, later installs stop reopening the dialog and the sign-in path may show it again.
     */
    public void resetDialogFlag() {
        rewardDialogShown = false;
    }

    /**
     * Returns "" for a blank path, an archive PackageManager cannot parse, or any exception;
     * otherwise the archive's package name.
     */
    private String getPackageNameFromApk(Context context, String filePath) {
        String result = "";
        try {
            if (filePath == null || filePath.trim().equals("")) {
                return "";
            }
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = info.packageName;
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    private boolean removeInstalledRecord(String packageName) {
        int i = -1;
        boolean find = false;
        for (InstalledRecord record : installedRecords) {
            i ++;
            String p = null;
            if (record.getFilePath() != null && !record.getFilePath().trim().equals("")) {
                p = getPackageNameFromApk(AdConfigManager.getContext(), record.getFilePath());
            }
            if (p != null && !p.trim().equals("") && p.equals(packageName)) {
                // 根据包名移除
                find = true;
                break;
            } else if (record.getAppName() != null) {
                // 根据app名字移除
                String packNameAppName = AppInstallChecker.getAppName(AdConfigManager.getContext(), packageName);
                if (packNameAppName.equals(record.getAppName())
                        || record.getAppName().startsWith(packNameAppName)) {
                    find = true;
                    break;
                }
            }
        }

        // 移除
        if (find) {
            installedRecords.removeAt(i);
        }
        return find;
    }

    /**
     * The package is saved before the dialog and float checks so that their database queries
     * include it.
     */
    private void handleInstalledPackage(final String packageName) {
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                AdDatabase.getInstance().savePackage(packageName);

                if (rewardDialogShown) {
                    // Reopens the dialog with the updated list, through the non-sign-in path.
                    showRewardDialog(false);
                }
                showFloatIfNeeded();
            }
        });
    }

	public void onPackageInstalled(String pkgName) {
        // Ignored while the switch is off, which includes the time before config first loads.
        if (!guideSwitchOn) return;
        int currentTime = (int) ((System.currentTimeMillis() - GuidePrefs.getClickAdTime(AdConfigManager.getContext())) / 1000);
        // Example: ad clicked at T, install reported at T+200s gives 200 ≤ 300 and is handled; at
        // T+301s it is dropped.
        if (TextUtils.isEmpty(pkgName) || currentTime > MAX_DELAY_SECONDS) {
            return;
        }

        handleInstalledPackage(pkgName);
        // Tracking runs after the save is handed off, so it is logged even though the save may not
        // have finished.
        GuideTracker.trackInstall(AppInstallChecker.getAppName(AdConfigManager.getContext(), pkgName), "下载完成");
    }

    /** 广告下载的安装包，安装后用来认出是哪个应用 */
    public void addRecord(InstalledRecord record) {
        installedRecords.add(record);
        onRecordChanged(record);
    }

    public void onRecordChanged(InstalledRecord record) {
        AdConfigManager.checkInit();
    }  
    
    /**
     * A null name is dropped here, and deleteRecord also drops empty names.
     */
    public void onPackageRemoved(String pkgName) {
        if (pkgName != null) {
            deleteRecord(pkgName);
        }
    }

}
