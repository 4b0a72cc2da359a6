/*
 * Runs one ad request along a chain of loaders. load() initializes the ad source once and hands
 * the request to the subclass's doLoad(). A repeated load, or a subclass calling loadNext(),
 * passes the request to nextLoader; at the end of the chain the listener gets an error. show()
 * walks the same chain to the first loader whose adLoaded flag is set and calls its doShow().
 * Callbacks sent to the listener field go through the inner AdCallbackProxy, which sets the
 * clicked, shown and closed flags, sends statistics and drives the click guide around forwarding
 * to the caller's listener. release(), releaseFully() and attach() unbind or rebind the activity,
 * container and listener, so a loaded instance can outlive the screen that created it.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.adapter.AdData;
import com.obraren.sceneadsdk.ad.listener.NativeInteractionListener;
import com.obraren.sceneadsdk.ad.reward_download.controller.RewardDownloadManager;
import com.obraren.sceneadsdk.ad.reward_download.data.RewardDownloadData;
import com.obraren.sceneadsdk.ad.reward_download.view.FullRewardView;
import com.obraren.sceneadsdk.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.ad.view.NativeInteractionView;
import com.obraren.sceneadsdk.ad.view.style.AdStyleFactory;
import com.obraren.sceneadsdk.ad.view.style.AdStyleView;
import com.obraren.sceneadsdk.core.AdCallback;
import com.obraren.sceneadsdk.core.AdConfigManager;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.utils.GuidePrefs;
import com.obraren.sceneadsdk.guideClickFullAd.GuideClickManager;
import com.obraren.sceneadsdk.guideClickFullAd.callback.GuideClickCallback;
import com.obraren.sceneadsdk.guideClickFullAd.data.AdGuideBean;
import com.obraren.sceneadsdk.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.installReminder.data.InstallReminderData;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.log.record.AdManager;
import com.obraren.sceneadsdk.statistics.AdStatistics;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.util.app.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 基础的广告加载类
 * 所有广告加载器都必须继承这个类
 * 加载器之间可以链式调用，当前加载器失败时交给下一个加载器
 */
public abstract class BaseAdLoader {

    /** 加载失败统计的类型 */
    private static final int STAT_TYPE_LOAD_FAIL = 1;

    public static final int DEFAULT_TIMEOUT = 8000;

    /** 日志tag */
    protected String tag = "xmscenesdk";
    protected Activity activity;
    protected Application application;
    /** 广告来源 */
    private AdSource adSource;
    /**
     * Counts load() calls that reached the subclass; any later call on the same instance is
     * refused and passed down the chain instead.
     */
    private int loadCount = 0;

    /** 当前加载器对应的配置id，用于引导点击 */
    private int configId;

    /** 回调监听器 */
    protected AdEventListener listener;
    /** 广告视图所要添加到的容器对象 */
    protected AdContainerProvider containerProvider;
    /** 广告位id */
    protected String sceneAdId;

    /** ad info配置 */
    protected int adType;
    protected String adId;
    protected int adStyle;
    protected String adUnitId;
    protected String adUnitExtra;

    /**
     * Passed unchanged to NativeInteractionView in showNativeInteraction(); it has no other use
     * here.
     */
    private int errorClickRate;
    /**
     * Fixed once in the constructor: true with a chance of getDownloadRate() percent, since
     * nextInt(100) gives 0 to 99. For a rate of 30, the values 0 to 29 pass, which is 30 of 100. A
     * rate of 0 or less never enables it, and 100 or more always does.
     */
    protected boolean downloadEnabled;
    private boolean fullScreen;

    protected AdData<?> adData;

    /**
     * Set only by AdCallbackProxy.onLoaded(); it decides whether showWithType() shows here or
     * moves on, and which loader getLoadedLoader() returns.
     */
    protected boolean adLoaded;

    /**
     * Set once the first onClick() has done its one-time work; it also stops any further click
     * guide.
     */
    protected boolean clicked;
    /**
     * Makes onShow() act only on its first call, so the show statistic is sent once per instance.
     */
    protected boolean shown;
    /**
     * Set by onClose(); it blocks the click guide from then on.
     */
    protected boolean closed;
    /** 是否已经触发过点击引导 */
    private boolean guideShown;
    /** 是否允许点击引导 */
    private boolean isShow;
    /** 原生插屏弹窗 */
    private NativeInteractionDialog adDialog;

    /**
     * Time of the accepted load() call, used for the elapsed milliseconds in the success and error
     * logs.
     */
    private long loadStartTime;
    /**
     * -1 means no style override; showWithType() stores the last value passed so that showNext()
     * can hand it on.
     */
    private int showType = -1;

    /** 链式调用下一个的加载器 */
    private BaseAdLoader nextLoader;

    /**
     * Passed to NativeInteractionView as its total countdown time.
     */
    private int screenCountDown;

    /**
     * Reads every config value once, so later changes to configItem have no effect. activity and
     * configItem must not be null, because both are dereferenced at once. The caller's listener,
     * even a null one, is wrapped in an AdCallbackProxy that null-checks it on each callback.
     */
    public BaseAdLoader(Activity activity,
                        AdSource source, PositionConfigBean.PositionConfigItem configItem,
                        AdEventListener listener,
                        AdContainerProvider containerProvider,
                        String sceneAdId) {
        this.application = activity.getApplication();
        this.activity = activity;
        this.configId = configItem.getId();
        this.adSource = source;
        this.adType = configItem.getAdType();
        this.listener = new AdCallbackProxy(listener);
        this.containerProvider = containerProvider;
        this.sceneAdId = sceneAdId;

        // Any non-zero value counts as full screen.
        this.fullScreen = configItem.getFullScreen() != 0;
        this.adStyle = configItem.getAdStyle();
        this.errorClickRate = configItem.getErrorClickRate();
        this.screenCountDown = configItem.getScreenAdCountDown();
        this.adId = configItem.getAdId();
        // adId keeps the full configured string for statistics and logs, while adUnitId and
        // adUnitExtra hold its split parts.
        String[] temp = parseAdId(configItem.getAdId());
        this.adUnitId = temp[0];
        this.adUnitExtra = temp[1];

        this.isShow = configItem.isShow();

        int randomRate = new Random().nextInt(100);
        this.downloadEnabled = randomRate < configItem.getDownloadRate();
        // Example: sceneAdId "12" gives the tag "xmscenesdk_12".
        this.tag = this.tag + "_" + sceneAdId;
    }

    /**
     * 解析adId，配置了多个id时按#拆分
     */
    protected String[] parseAdId(String originAdId){
        // Defaults to the whole id plus an empty extra. "111#222" splits to {"111","222"}. "111#"
        // splits to {"111"} because split() drops trailing empty strings, so the default
        // {"111#",""} stays. "1#2#3" keeps all three parts, of which the constructor reads only
        // the first two. null gives {null,""}.
        String[] result = new String[]{originAdId,""};
        if (!TextUtils.isEmpty(originAdId) && originAdId.contains("#")) {
            String[] tempArray = originAdId.split("#");
            if (tempArray.length > 1){
                result = tempArray;
            }
        }
        return result;
    }

    /**
     * 添加下一个广告加载器
     */
    public void setNextLoader(BaseAdLoader loader){
        // Replaces any earlier next loader, so a chain is built one link at a time; release()
        // later follows these links.
        this.nextLoader = loader;
    }

    /**
     * 加载广告
     */
    public void load() {
        AdLogger.logInfo(tag, toString() + " load "
                + " sceneAdId:" + sceneAdId + ",positionId:" + adId);

        // A second load() on the same instance does not reload. It records the repeat, hands the
        // request to the next loader (or ends the chain with an error) and reports a failure for
        // this instance.
        if(loadCount >= 1){
            //loader只能加载一次
            AdManager.getInstance().recordRepeatLoad();
            loadNext();
            reportLoadFail("9999-loader实例多次加载");
            return;
        }

        loadStartTime = System.currentTimeMillis();

        // The source must be initialized before doLoad() makes its request.
        initSource();
        doLoad();

        if (adSource != null) {
            AdStatistics.getInstance(application).statAdRequest(adType, sceneAdId, adSource.getSourceType(), adId);
        }

        // Counted only after doLoad() returns, so if doLoad() throws, the instance can still be
        // loaded again.
        loadCount++;
    }

    /**
     * 加载下一个广告
     */
    protected void loadNext(){
        // With a next loader, the request moves down the chain, and that loader's own repeat guard
        // and statistics apply.
        if (nextLoader != null) {
            AdLogger.logInfo(tag, toString() + " loadNext"
                    + " sceneAdId:" + sceneAdId + ",positionId:" + adId);
            nextLoader.load();
        } else {
            // At the end of the chain the error is posted to the UI thread through the proxy,
            // which logs it as a third-party failure before the caller's listener sees it.
            HandlerUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError("all ad load failed");
                    }
                }
            });
            AdLogger.logInfo(tag, toString() + " all ad load failed"
                    + " sceneAdId:" + sceneAdId + ",positionId:" + adId);
            if (getAdSource() != null) {
                AdStatistics.getInstance(application).statAllAdFail(adType, sceneAdId, getAdSource().getSourceType(), adId);
            }
        }
    }


    /**
     * 展示这一个广告
     */
    public void show(){
        showWithType(-1);
    }

    public void showWithType(int showType){
        this.showType = showType;

        int oldAdStyle = adStyle;
        // Only a non-negative showType overrides the configured style, and only while doShow() or
        // the chain runs. For example, configured style 3 with showWithType(5) shows with 5, then
        // adStyle is back to 3, so work done after this method returns sees 3.
        if(this.showType >= 0){
            adStyle = showType;
        }

        if(adLoaded){
            AdLogger.logInfo(tag, toString() + " doShow"
                    + " sceneAdId:" + sceneAdId + ",positionId:" + adId);
            doShow();
        }else{
            AdLogger.logInfo(tag, toString() + " showNext"
                    + " sceneAdId:" + sceneAdId + ",positionId:" + adId);

            showNext();
        }
        adStyle = oldAdStyle;
    }

    /**
     * 展示下一个广告
     */
    protected void showNext(){
        if(nextLoader != null){
            // Passes on only an explicit override; without one, each loader keeps its own style.
            nextLoader.showWithType(showType);
        }else{
            // No loader in the chain has loaded an ad; the listener gets onExpose() rather than an
            // error.
            if (listener != null) {
                listener.onExpose();
            }
        }
    }

    /**
     * 释放loader对象
     */
    public void release(){
        // Releases this loader and, recursively, every loader after it. The proxy stays as
        // listener but stops forwarding, so late callbacks still update flags and statistics
        // without reaching the caller. adData and adLoaded are kept.
        if(activity != null) {
            activity = null;
        }
        if(listener instanceof AdCallbackProxy){
            ((AdCallbackProxy)listener).delegate = null;
        }
        if(nextLoader != null){
            nextLoader.release();
        }
        nextLoader = null;
        this.containerProvider = null;
    }

    protected abstract void doLoad();

    protected abstract void doShow();

    public boolean isSkippable() {
        return false;
    }

    /**
     * 加载成功的广告能否留给之后的展示使用
     */
    protected boolean isPreloadable() {
        // True only with a source that accepts caching for this ad type; canPreload() exposes the
        // same answer publicly.
        return adSource != null && adSource.canCache(adType);
    }

    public boolean canPreload() {
        return isPreloadable();
    }


    protected void onUnsupportedAdType() {
        // adSource is dereferenced here, so this must only be called on loaders that have a
        // source.
        AdLogger.logError(tag, "unsupported ad type, adtype: " + adType + ", source: " + adSource.getSourceType());
    }

    protected void reportLoadFail(String fail) {
        AdLogger.logError(tag, "loadFailStat: " + fail);
        // One source type paired with the exact message ERROR_NO_AD is logged but not sent to
        // statistics; every other failure on a loader with a source is sent.
        if (getAdSource() != null && "xiaomi".equals(getAdSource().getSourceType()) && "ERROR_NO_AD".equals(fail)) {
            return;
        }

        if (getAdSource() != null) {
            AdStatistics.getInstance(application).statAdLoadFail(STAT_TYPE_LOAD_FAIL, sceneAdId, getAdSource().getSourceType(), adId, fail);
        }
    }

    protected void reportClick() {
        if (getAdSource() != null) {
            try {
                // sceneAdId must be numeric. For a value like "abc", parseInt throws, the
                // exception is swallowed and no click statistic is sent.
                AdStatistics.getInstance(application)
                        .statAdClick(Integer.parseInt(sceneAdId), getAdSource().getSourceType(), adId, adStyle, buildStatParams());
            } catch (Exception ignored) {
            }
        }
    }

    protected void reportShow() {
        if (getAdSource() != null) {
            try {
                // Same numeric sceneAdId rule as reportClick(): a parse failure silently drops the
                // show statistic.
                AdStatistics.getInstance(application)
                        .statAdShow(Integer.parseInt(sceneAdId), getAdSource().getSourceType(), adId, adStyle, buildStatParams());
            } catch (Exception ignored) {}
        }
    }

    private void reportVideoState(String state) {
        if (getAdSource() == null) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            // Sends only the state text; unlike click and show, no adData fields are attached.
            params.put("videoState", state);

            AdStatistics.getInstance(application)
                    .statAdVideoState(Integer.parseInt(sceneAdId), getAdSource().getSourceType(), adId, adStyle, params);
        } catch (Exception ignored) {}
    }

    protected void reportFill() {
        if (getAdSource() == null) {
            return;
        }

        // Unlike the other statistics, all four fields are sent as strings, adType included.
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_source_id",adId);
        params.put("ad_placement",sceneAdId);
        params.put("ad_source",getAdSource().getSourceType());
        AdStatistics.getInstance(application).statEvent("ad_fill", params);
    }

    protected Map<String, Object> buildStatParams() {
        Map<String, Object> params = new HashMap<>();

        // Without adData the map is empty, so click and show statistics carry no ad details.
        if (adData != null) {
            // 是否为下载类广告
            params.put("ad_down_type", adData.isDownloadAd());
            params.put("ad_title_name", adData.getTitle());
        }

        return params;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    /**
     * Returns the first loaded loader from this one down the chain, or null when none has loaded;
     * the recursion depth equals the chain length.
     */
    public BaseAdLoader getLoadedLoader() {
        if (adLoaded) {
            return this;
        } else if (nextLoader != null) {
            return nextLoader.getLoadedLoader();
        } else {
            return null;
        }
    }

    public AdSource getAdSource() {
        return adSource;
    }

    private void initSource() {
        // Double-checked: the unlocked test skips the lock once the source is ready, and the
        // second test inside the lock keeps two loaders from initializing the same source. The
        // lock is the source type String, so only callers that get the same String instance
        // exclude each other. init needs activity to be set.
        if (adSource != null && !adSource.isReady()) {
            synchronized (adSource.getSourceType()) {
                if (!adSource.isReady()) {
                    adSource.init(activity.getApplicationContext(), AdConfigManager.getParams());
                }
            }

        }
    }

    public AdData<?> getAdData() {
        return adData;
    }

    protected void showNativeInteraction() {
        // The view's callbacks go through the proxy listener, so closing also dismisses this
        // dialog before the close is forwarded.
        NativeInteractionView nv = new NativeInteractionView(application, adStyle, adData, new NativeInteractionListener() {
            @Override
            public void onClose() {
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }
        });
        nv.setErrorClickRate(errorClickRate);
        nv.setCanFullClick(fullScreen);
        nv.setTotalCountdownTime(screenCountDown);
        if (shouldShowReward()) {
            nv.addView(new FullRewardView(application));
        }

        // Without an activity, for example after release(), the view is built but nothing is
        // shown.
        if (activity != null) {
            adDialog = new NativeInteractionDialog(activity);
            adDialog.setContentView(nv);
            adDialog.show();
        }
    }

    protected void addToContainer() {
        // Returns silently when there is no provider or container, so the ad is not attached and
        // no error is reported.
        if (containerProvider == null) {
            return;
        }
        ViewGroup container = containerProvider.getContainer();
        if (container == null) {
            return;
        }

        // adStyle here is the showWithType() override when this runs synchronously from doShow().
        AdStyleView adStyleView = AdStyleFactory.create(adStyle, application, container, adData);
        adStyleView.setShowReward(shouldShowReward());
        adStyleView.setShowCountdown(needsCountdown());
        adStyleView.bindData(adData);
        adStyleView.setStyleOption(containerProvider.getStyleOption());

        container.addView(adStyleView.getView());
    }

    private boolean shouldShowReward() {
        // True only for subclasses that report a reward ad, with ad data whose deep link is
        // non-empty and which AppUtils does not find installed.
        return isRewardAd()
                && adData != null
                && !TextUtils.isEmpty(adData.getDeepLinkUrl())
                && !AppUtils.isAppInstalled(application, adData.getDeepLinkUrl());
    }

    protected boolean isRewardAd() {
        return false;
    }

    /**
     * Hook for subclasses: when true, the start, completion and reward of playback are sent as
     * video state statistics; skips are sent regardless.
     */
    protected boolean shouldReportPlay() {
        return false;
    }

    /**
     * Hook passed to the style view's setShowCountdown() in addToContainer().
     */
    protected boolean needsCountdown() {
        return false;
    }

    protected void logThirdPartyError(String error) {
        // The elapsed milliseconds since load() are appended right after the error text, with no
        // separator.
        AdLogger.logError(tag, toString() + " sceneAdId:" + sceneAdId + "positionId:" + adId + "调用第三方接口失败：" + error + (System.currentTimeMillis() - loadStartTime));
    }

    /**
     * An inner class, so each callback can update the enclosing loader's flags and statistics
     * around forwarding to delegate. release() and releaseFully() null delegate to stop forwarding
     * while keeping this bookkeeping.
     */
    private class AdCallbackProxy implements AdCallback {
        AdEventListener delegate;

        AdCallbackProxy(AdEventListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public AdEventListener getListener() {
            return delegate;
        }

        @Override
        public void onLoaded() {
            // Set before forwarding, so a listener that calls show() from onLoaded() reaches this
            // loader's doShow().
            adLoaded = true;
            AdLogger.logInfo(tag, BaseAdLoader.this.toString() + ",sceneAdId:" + sceneAdId + ",positionId:" + adId + ",调用第三方接口成功："
                    + (System.currentTimeMillis() - loadStartTime));
            // If the caller's onLoaded() throws, a failure report with the stack is posted with a
            // delay, the exception is rethrown, and the fill statistic is skipped.
            try {
                if (delegate != null) {
                    delegate.onLoaded();
                }
            } catch (Exception e) {
                HandlerUtils.runInUIThreadDelayed(()->{reportPostLoadCrash(e);},6000);
                throw e;
            }
            reportFill();
        }

        private void reportPostLoadCrash(Exception e) {
            try {
                // Message layout: a fixed prefix, then the exception class name directly followed
                // by its message, then each stack frame after a semicolon. It passes through
                // reportLoadFail's filter like any other failure.
                StringBuilder sb = new StringBuilder();
                sb.append("广告加载成功后报错了;");
                sb.append(e.getClass().getName()).append(e.getMessage());
                for (StackTraceElement element: e.getStackTrace()) {
                    sb.append(";").append(element.toString());
                }
                reportLoadFail(sb.toString());
            } catch (Exception ignored) {}
        }

        @Override
        public void onError(String message) {
            // Only logs and forwards; moving on to the next loader is left to whoever calls
            // loadNext().
            logThirdPartyError(message);
            if (delegate != null) {
                delegate.onError(message);
            }
        }

        @Override
        public void onExpose() {
            if (delegate != null) {
                delegate.onExpose();
            }
        }

        @Override
        public void onClick() {
            if (delegate != null) {
                delegate.onClick();
            }

            // First click only: an install reminder for one source type when the ad is a download
            // ad or its data is missing, the click record in GuidePrefs, and the click statistic.
            // The delegate itself is told about every click.
            if (!clicked) {
                if (getAdSource() != null &&
                        "GDT".equals(getAdSource().getSourceType())
                        && (adData == null || adData.isDownloadAd())
                ) {
                    AdLogger.logDebug(tag, getAdSource().getSourceType() + "onAdClicked");
                    InstallReminderData installReminderData = new InstallReminderData();
                    installReminderData.setSceneAdId(sceneAdId);
                    installReminderData.setPositionId(adId);
                    installReminderData.setSourceType(getAdSource().getSourceType());
                    installReminderData.setAdType(String.valueOf(adType));
                    InstallReminderManager.getInstance().addReminder(installReminderData);
                }
                GuidePrefs.recordAdClick(AdConfigManager.getContext());

                //统计 click 事件（只统计触发一次）
                reportClick();
            }

            // Unlike the statistic, the reward task and dialog run on every click while the reward
            // conditions hold.
            if (shouldShowReward()) {
                RewardDownloadManager.getInstance().addTask(new RewardDownloadData(adData));
                TaskDialog taskDialog = new TaskDialog(activity);
                taskDialog.show();
            }
            clicked = true;
        }

        @Override
        public void onClose() {
            // Set before forwarding, so the guide stays off even if the listener triggers more
            // callbacks.
            closed = true;
            if (delegate != null) {
                delegate.onClose();
            }
            dismissGuide();
        }

        @Override
        public void onSkip() {
            if (delegate != null) {
                delegate.onSkip();
            }
            // Sent for every skip, without the shouldReportPlay() check used for the other video
            // states.
            reportVideoState("跳过播放");
        }

        @Override
        public void onPlayComplete() {
            if (delegate != null) {
                delegate.onPlayComplete();
            }
            if (shouldReportPlay()) {
                reportVideoState("播放完成");
            }

            // Video ad types get the guide here, after playback; non-video types get it from the
            // request started in onShow().
            if (canShowGuide() && adSource != null && adSource.isVideoAd(adType)) {
                triggerGuide();
            }
        }

        @Override
        public void onShow() {
            // Later calls do nothing, so the delegate, the video start state and the show
            // statistic each see one show per instance, even after attach().
            if (shown) {
                return;
            }

            if (delegate != null) {
                delegate.onShow();
            }

            if (shouldReportPlay()) {
                reportVideoState("开始播放");
            }

            // 触发点击引导
            if (!guideShown && !clicked && !closed) {
                // The guide config arrives asynchronously. Its isShow value replaces the one from
                // the position config, and the flags are checked again through canShowGuide()
                // because the ad may have been clicked or closed in the meantime.
                GuideClickManager.getInstance(application).requestGuide(configId, new GuideClickCallback() {
                    @Override
                    public void onSuccess(AdGuideBean guideBean) {
                        // Only 1 enables the guide; any other value disables it, also for the
                        // later check in onPlayComplete().
                        isShow = guideBean.getIsShow() == 1;

                        if (canShowGuide() && adSource.getSourceType() != null
                                && !adSource.isVideoAd(adType)) {
                            triggerGuide();
                        }
                    }

                    @Override
                    public void onFail(String fail) {

                    }
                });
            }

            //统计 show 事件
            reportShow();

            // Set last, after the show statistic, so the whole block runs once.
            shown = true;
        }

        @Override
        public void onImpression() {
            if (delegate != null) {
                delegate.onImpression();
            }
        }

        @Override
        public void onReward() {
            if (delegate != null) {
                delegate.onReward();
            }
            if (shouldReportPlay()) {
                reportVideoState("发放奖励");
            }
        }
    }

    private boolean canShowGuide() {
        // Does not look at guideShown: onShow() checks it before requesting, while
        // onPlayComplete() does not.
        return isShow && !clicked && !closed;
    }

    private void triggerGuide() {
        GuideClickManager.getInstance(application).showGuide(configId);
        // Recorded so that a later onShow() skips the guide request.
        guideShown = true;
    }

    private void dismissGuide() {
        // The guide is hidden on close only while isShow is true.
        if (isShow) {
            // 关闭广告时关闭引导框
            GuideClickManager.getInstance(application).hideGuide();
        }
    }

    /**
     * Unlike release(), this leaves the rest of the chain alone, drops the listener entirely and
     * returns this. adData, adLoaded and the flags stay, so a loaded instance can be rebound with
     * attach() and shown later; until then listener is null.
     */
    public BaseAdLoader releaseFully() {
        activity = null;
        if(listener instanceof AdCallbackProxy){
            ((AdCallbackProxy)listener).delegate = null;
        }
        listener = null;
        nextLoader = null;
        containerProvider = null;

        return this;
    }

    /**
     * Wraps the new listener in a fresh proxy, so later callbacks reach it. The shown, clicked and
     * closed flags are not reset.
     */
    public BaseAdLoader attach(Activity activity, AdContainerProvider containerProvider, AdEventListener listener) {
        this.activity = activity;
        this.listener = new AdCallbackProxy(listener);
        this.containerProvider = containerProvider;

        return this;
    }
}
