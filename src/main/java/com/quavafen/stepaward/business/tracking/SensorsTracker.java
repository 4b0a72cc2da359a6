/*
 * Wraps the SensorsDataAPI analytics SDK and the ad SDK's EventReporter. init must run first
 * because the other methods use the no-argument sharedInstance(). init picks the test or
 * production server URL, registers super properties for every event, sets the login and device ids
 * and turns on auto tracking. Properties fetched from the server are registered whenever that
 * request answers. The permission and eye-care methods send through EventReporter instead and
 * swallow any failure.
 */
package com.quavafen.stepaward.business.tracking;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.base.utils.PackageUtils;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.user.UserStateManager;
import com.quavafen.stepaward.business.channel.ChannelUtils;
import com.quavafen.stepaward.business.config.AppConfig;
import com.quavafen.stepaward.business.environment.TestModeFlag;
import com.quavafen.stepaward.business.net.api.ShenceApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * 神策/埋点
     */
    public static void init(Application application, boolean isDebug) {
        // The URL choice follows whether the tool server URL contains "test", not isTestMode
        // directly.
        SAConfigOptions saConfigOptions = new SAConfigOptions(TestModeFlag.hasTestHost() ? AppConfig.sensorsTestUrl : AppConfig.sensorsUrl);
        // 开启热图
        saConfigOptions.enableHeatMap(true);
        saConfigOptions.enableLog(isDebug);
        //初始化
        SensorsDataAPI.sharedInstance(application, saConfigOptions);

        //初始化神策属性
        fetchRemoteProperties(application);

        //设置默认属性
        String cChannel = ChannelUtils.getChannel(application);
        // Any exception here silently skips the remaining profile and super-property setup; the
        // rest of init still runs.
        try {
            //设置用户属性
            JSONObject profile = new JSONObject();
            //神策的用户属性
            profile.put("b_channel", AppConfig.bChannel);
            profile.put("s_channel", cChannel);
            profile.put("b_channel_name", PackageUtils.getAppName(application, application.getPackageName()));

            //初始化只上传一次的属性
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);

            // These super properties go with every later event; setLoginState and
            // setActivityChannel re-register single keys when they change.
            JSONObject properties = new JSONObject();
            properties.put("b_channel", AppConfig.bChannel);
            properties.put("s_channel", cChannel);
            properties.put("platformType", "Android");
            properties.put("is_login", LoginUtils.isLogin(application)); //是否登陆
            properties.put("prd_id", AppConfig.partnerId); //产品id
            properties.put("activity_channel", UserStateManager.getActivityChannel(application)); //活动渠道号
            // The version code is sent as a string, not a number.
            properties.put("version_code", String.valueOf(PackageUtils.getVersionCode(application, application.getPackageName())));
            properties.put("cur_channel", cChannel);
            // 注册所有 Activity 的公共属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
        }

        // login takes the id from DistinctIdStore, and identify takes the id from DeviceIdUtils.
        SensorsDataAPI.sharedInstance().login(DistinctIdStore.getDistinctId(application));
        SensorsDataAPI.sharedInstance().identify(DeviceIdUtils.getDeviceId(application));
        SensorsDataAPI.sharedInstance().enableLog(isDebug);


        //开启AutoTrack
        enableAutoTrackEvents();

        //开启install
        trackInstall();

        //开启RN 的AutoTrack
        SensorsDataAPI.sharedInstance().
                enableReactNativeAutoTrack();

        //开启热图
        SensorsDataAPI.sharedInstance().
                enableHeatMap();


    }

    /**
     * The request is asynchronous: success goes to registerRemoteProperties, and errors go to
     * onRequestError, which ignores them.
     */
    private static void fetchRemoteProperties(Application application) {
        if (application == null) {
            return;
        }
        ShenceApi valueApi = new ShenceApi(application.getApplicationContext());
        valueApi.fetchShenceAttribute(
                json -> registerRemoteProperties(json),
                error -> SensorsTracker.onRequestError(error)
        );
    }

    private static void onRequestError(VolleyError error) {
    }

    /**
     * optString turns a nested object into its text, so "data" may be an object or a JSON string.
     * If it is absent, parsing "" throws and nothing is registered.
     */
    private static void registerRemoteProperties(JSONObject jsonObject) {
        try {
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            Log.e("SensorsAnalyticsUtil", data.toString());
            SensorsDataAPI.sharedInstance().registerSuperProperties(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自动追踪
     */
    private static void enableAutoTrackEvents() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> list = new ArrayList<>();
            list.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            list.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            list.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            list.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(list);
            // Adds fragment page views to the activity-level auto tracking enabled above.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The install event is sent under the name "AppInstall".
     */
    private static void trackInstall() {
        //开启install
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    /**
     * A null WebView is ignored.
     */
    public static void showX5WebView(WebView x5WebView) {
        if (x5WebView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(x5WebView, true);
        }
    }

    /**
     * 推广位的点击埋点
     */
    public static void trackClick(String page, String ckModule) {
        // contentid is always sent as an empty string.
        JSONObject properties = new JSONObject();
        try {
            properties.put("page", page); //曝光页面名称
            properties.put("ck_module", ckModule); //点击模块
            properties.put("contentid", ""); //内容id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track(EventNames.APP_CLICK, properties);
    }

    /**
     * 上报埋点事件，属性为空时使用空对象
     *
     * @param event
     * @param properties
     */
    public static void track(String event, JSONObject properties) {
        // Events with a null or empty name are dropped without notice; a null properties object is
        // replaced by an empty one.
        if (TextUtils.isEmpty(event)) return;
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * 更新用户登陆
     *
     * @param login
     */
    public static void setLoginState(boolean login) {
        try {
            //都设置
            JSONObject properties = new JSONObject();
            properties.put("is_login", login); //是否登陆
            // 注册所有 Activity 的公共属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新活动渠道号
     */
    public static void setActivityChannel(String activityChannel) {
        try {
            //都设置
            JSONObject properties = new JSONObject();
            properties.put("activity_channel", activityChannel);
            // 注册所有 Activity 的公共属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用更新弹窗
     *
     * @param upgradeWindowType  应用更新弹窗类型
     * @param upgradeWindowEvent 应用更新弹窗事件
     * @param upgradeWindowVersion 应用更新弹窗版本
     */
    public static void trackUpgradeWindow(String upgradeWindowType,String upgradeWindowEvent,int upgradeWindowVersion){
        // The version goes in as an int, unlike version_code among the super properties.
        JSONObject properties = new JSONObject();
        try {
            properties.put("upgrade_window_type", upgradeWindowType); //应用更新弹窗类型
            properties.put("upgrade_window_event", upgradeWindowEvent); //应用更新弹窗事件
            properties.put("upgrade_window_version", upgradeWindowVersion); //应用更新弹窗版本
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track("upgrade_window", properties);
    }

    /**
     * 金豆保护引导授权
     */
    public static void trackGoldBeanPermission(String key, Object message, android.content.Context context) {
        // Sends the caller's key and value plus a fixed page name as "per_allow" through
        // EventReporter rather than SensorsDataAPI; any reporting exception is swallowed.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, message); //弹窗名称
            properties.put("per_page_t","金豆保护"); //权限事件名称
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track("per_allow",properties);
        }catch (Exception e){  }
    }

    /**
     * 蓝光护眼引导授权
     */
    public static void trackEyeCarePermission(String key, Object message, android.content.Context context) {
        // Same as trackGoldBeanPermission except for the per_page_t value.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, message); //弹窗名称
            properties.put("per_page_t","蓝光护眼"); //权限事件名称
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track("per_allow",properties);
        }catch (Exception e){  }
    }

    /**
     * 蓝光护眼页面行为
     */
    public static void trackEyeProtection(String key, Object message, android.content.Context context) {
        // When key is "page_action", the current local hour (0 to 23) is added as time_action; a
        // call at 14:30 sends 14.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, message); //弹窗名称
            if(key.equals("page_action")){
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                //点击时间（小时）time_action
                properties.put("time_action", mCalendar.get(Calendar.HOUR_OF_DAY));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track("eye_protection",properties);
        }catch (Exception e){  }
    }

    /**
     * 蓝光护眼模式
     */
    public static void trackEyeProtectionModel(String key, String message, android.content.Context context) {
        // Sends one caller-supplied string property under its own event name through
        // EventReporter, swallowing any failure.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, message); //弹窗名称
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            com.obraren.sceneadsdk.statistics.EventReporter.from(context).track("eye_protection_modle",properties);
        }catch (Exception e){  }
    }
}
