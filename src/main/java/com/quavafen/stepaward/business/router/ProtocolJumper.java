/*
 * Routes H5 messages by their type field to native actions: ARouter page and dialog jumps,
 * EventBus events, updates to the static H5 handshake states, and analytics tracking. Types that
 * match no branch are ignored. Any exception while handling one is printed and swallowed, so a bad
 * message does not reach the caller as an exception. openSignPage picks between the native sign
 * page and the H5 sign page.
 */
package com.quavafen.stepaward.business.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.event.FruitGameEvent;
import com.quavafen.stepaward.business.event.H5StepRewardEvent;
import com.quavafen.stepaward.business.event.PageHeightEvent;
import com.quavafen.stepaward.business.event.ShowAutoPermissionDialogEvent;
import com.quavafen.stepaward.business.event.ShowEyeProtectEvent;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.protocol.WebViewLauncher;
import com.quavafen.stepaward.business.presenter.AutoPermissionState;
import com.quavafen.stepaward.business.presenter.ChargingState;
import com.quavafen.stepaward.business.presenter.SupportStepState;
import com.quavafen.stepaward.business.tracking.DurationHolder;
import com.quavafen.stepaward.business.tracking.SensorsTracker;
import com.quavafen.stepaward.business.utils.LaunchAdHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ProtocolJumper {

    /**
     * The incoming object holds type and an optional param object; these literal type names, not
     * ProtocolKeys, select the branch.
     */
    public static void dispatchProtocol(Context context, JSONObject jsonObject) {
        try {
            String type = jsonObject.optString("type");
            // An empty or missing type ends handling silently.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // param may be null; the sign, main page and launch ad branches then use their defaults,
            // some others check it, and the rest throw, which the catch below absorbs.
            JSONObject param = jsonObject.optJSONObject("param");
            if (type.equals("SignPage")) {
                // A missing entry becomes an empty string, which openSignPage passes along
                // unchanged.
                String entry = param == null ? "" : param.optString("entry", "");
                openSignPage(context, entry);
            } else if (type.equals("SettingPage")) {
                ARouter.getInstance().build("/main/SettingPage").navigation();
            } else if (type.equals("VideoRewardDialog") && param != null) {
                ARouter.getInstance().build("/main/Dialog/VideoDialogPage")
                    .withInt("rewardCoin", param.optInt("rewardCoin"))
                    .withInt("coinId", param.optInt("coinId"))
                    .withInt("coinCode", param.optInt("coinCode"))
                    .withInt("coinType", param.optInt("coinType"))
                    .withBoolean("hasShowCloseAd", param.optBoolean("hasShowCloseAd"))
                    .withString("windowName", param.optString("windowName"))
                    .navigation();
            } else if (type.equals("MainPage")) {
                // A missing tab, or a missing param, is sent as Integer.MAX_VALUE.
                int tabId = param == null ? Integer.MAX_VALUE : param.optInt("tab", Integer.MAX_VALUE);
                ARouter.getInstance().build("/main/MainPage")
                        .withInt("tabId", tabId)
                        .navigation();
            } else if (type.equals("isSupportStepCounter")) {
                // Only the H5 half of the handshake; the support result arrives through
                // SupportStepState.setSupportStep.
                SupportStepState.setStepReady(true);
            } else if (type.equals("stepType") && param != null) {
                // The flag is inverted: useSystemCount true posts setUseAppCount(false), and a
                // missing key posts true.
                boolean useOld = param.optBoolean("useSystemCount");
                StepTypeEvent event = new StepTypeEvent();
                event.setUseAppCount(!useOld);
                EventBus.getDefault().post(event);
            } else if (type.equals("LaunchAdActivity")) {
                // Shows the ad unless param explicitly sets isShow false; a missing param or key
                // counts as true.
                boolean isShow = param == null || param.optBoolean("isShow", true);
                if (isShow) {
                    LaunchAdHelper.showLaunchAd();
                }
                // Cleared whether or not the ad was shown, so the launch ad is no longer pending
                // either way.
                LaunchAdHelper.pendingLaunchAd = false;
            } else if (type.equals("stepNewUserRewardDialog")) {
                H5StepRewardEvent h5StepRewardEvent = new H5StepRewardEvent();
                h5StepRewardEvent.setType(type);
                // The raw param, possibly null, is handed on for subscribers to read.
                h5StepRewardEvent.setParam(param);
                EventBus.getDefault().post(h5StepRewardEvent);
            }else if (type.equals("wheelTipDialog")) {
                // Reads sa_page_enter from param and passes it on as saPageEnter, empty when
                // missing.
                ARouter.getInstance()
                        .build("/main/Dialog/WheelTipDialogActivity")
                        .withString("saPageEnter", param.optString("sa_page_enter", ""))
                        .navigation();
            } else if (type.equals("stepRewardDialog")) {
                ARouter.getInstance().build("/main/Dialog/ShowStepRewardDialogActivity")
                        .withInt("type", param.optInt("type", -1))
                        .withInt("code", param.optInt("code", -1))
                        .withString("coinId", param.optString("coinId", ""))
                        .withString("config", param.optString("config", ""))
                        .navigation();
            } else if (type.equals("coinRewardDialog")) {
                ARouter.getInstance().build("/main/Dialog/CoinAwardDialog")
                        .withString("config", param.optString("config", ""))
                        .navigation();
            } else if (type.equals("stepCountdownDialog")) {
                // 显示倒计时弹窗
                ARouter.getInstance().build("/main/Dialog/ShowCountdownDialogActivity")
                        .withLong("countdownTime", param.optLong("time", 0))
                        .navigation();
            } else if (type.equals("autoOpenAdDialog")) {
                // 自动打开广告弹窗
                ARouter.getInstance().build("/main/Dialog/AutoOpenAdDialog")
                        .withString("config", param.optString("config", ""))
                        .navigation();
            } else if (type.equals("webPageHeight")) {
                int pageHeight = param.optInt("height", 0);
                // Zero, negative or missing heights are dropped; only a positive height is posted.
                if (pageHeight > 0) {
                    PageHeightEvent pageHeightEvent = new PageHeightEvent();
                    pageHeightEvent.setHeight(pageHeight);
                    EventBus.getDefault().post(pageHeightEvent);
                }
            } else if (type.equals("fruitGameDidMount")) {
                // Posted with the value 1 and no data from param.
                EventBus.getDefault().post(new FruitGameEvent(1));
            } else if (type.equals("SensorsAnalytics")) {
                // An empty or missing event name skips tracking.
                String event = param.optString("event", "");
                if (!TextUtils.isEmpty(event)) {
                    // A missing properties value is tracked as an empty object.
                    String properties = param.optString("properties", "{}");
                    // A properties string that is not valid JSON throws here and the event is not
                    // tracked.
                    SensorsTracker.track(event, new JSONObject(properties));
                }
            } else if (type.equals("SensorsAnalyticsWithTime")) {
                String event = param.optString("event", "");
                if (!TextUtils.isEmpty(event)) {
                    String properties = param.optString("properties", "{}");
                    JSONObject json = new JSONObject(properties);
                    // time_event_load is replaced by the absolute difference between the page's
                    // value and DurationHolder.getDuration, divided by 1000 with integer division:
                    // start 5000 and duration 2500 give 2500 / 1000 = 2, while a zero duration
                    // writes 0 instead.
                    if (json.has("time_event_load")) {
                        long duration = DurationHolder.getDuration();
                        if (duration == 0) {
                            json.put("time_event_load", 0L);
                        } else {
                            // getLong throws if the value is not a number, which drops the whole
                            // event through the catch.
                            long start = json.getLong("time_event_load");
                            json.put("time_event_load", Math.abs(start - duration) / 1000);
                        }
                    }
                    SensorsTracker.track(event, json);
                }
            } else if (type.equals("autoPermissionDidMount")) {
                // 自启动
                AutoPermissionState.setListenerReady(true);
            } else if(type.equals("showAutoPermissionDialog")) {
                // 弹窗提醒开启自启动
                EventBus.getDefault().post(new ShowAutoPermissionDialogEvent());
            } else if (type.equals("showEyeProtect")) {
                // 护眼宝弹窗提醒
                EventBus.getDefault().post(new ShowEyeProtectEvent());
            } else if (type.equals("chargeWebDidMount")) {
                // 充电页面加载完成
                ChargingState.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开每日签到
     */
    public static void openSignPage(Context context, String stringBuilder) {
        // When the web sign page is not in use, the native route opens with the entry, a null
        // entry becoming empty.
        if (!com.quavafen.stepaward.business.utils.SignPageUtils.useWebSignPage()) {
            String finalEntry = stringBuilder;
            if (TextUtils.isEmpty(finalEntry)) {
                finalEntry = "";
            }
            ARouter.getInstance().build("/main/SignPage")
                    .withString("entry", finalEntry)
                    .navigation();
        } else {
            // 打开H5签到页
            if (context == null) {
                // The web page needs a Context, so without one nothing opens; the native route
                // needs none.
                return;
            }
            try {
                // The entry is URL-encoded as UTF-8 before being appended, e.g. an entry a b
                // becomes a+b; the path then goes through WebViewLauncher and
                // RequestHelper.getToolApiUrl.
                String param = "scenead_frontend_service/common?funid=54&appid=1&entry=";
                param += URLEncoder.encode(stringBuilder, "UTF-8");
                // Opened windowed rather than full screen, titled 每日签到.
                WebViewLauncher.openWebViewWithOptions(context, param, false, "每日签到");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, so this path is not expected; if hit, nothing
                // opens.
                e.printStackTrace();
            }
        }
    }
}
