/*
 * Bridges charging events to the H5 charging page by sending small JSON messages through
 * AdConfigManager.notifyWebPage. The notify and report methods send nothing until the page reports
 * it has loaded (setEnabled(true)). Coin increments also wait until a total has been reported,
 * since reportAllCoin is what turns coinAdding on. reset turns both gates off again.
 */
package com.quavafen.stepaward.business.presenter;

import com.obraren.sceneadsdk.core.AdConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充电状态
 */
public class ChargingState {

    /**官方充电页面监听是否加载*/
    private static boolean enabled;
    /**是否需要进行充电金额添加监听*/
    private static boolean coinAdding;
    /**
     * Called on every setEnabled, whether the value is true or false; reset does not clear it.
     */
    private static InitListener initListener;

    /**
     * 通知是否充电
     */
    public static void notifyCharging(boolean isConnectPower, int level) {
        if (enabled) {
            sendCharging(isConnectPower, level);
        }
    }

    /**
     * 通知所有金额
     */
    public static void reportAllCoin(float coin) {
        if (enabled) {
            coinAdding = true;
            // Coin amounts are truncated to whole numbers, e.g. 12.9 is sent as 12.
            sendAllCoin((int) coin);
        }
    }

    /**
     * 通知增加的金额
     */
    public static void notifyCoinAdded(float coin, long seconds) {
        // Increments before the first reportAllCoin are dropped, not queued.
        if (enabled && coinAdding) {
            sendAddCoin((int) coin, seconds);
        }
    }

    /**
     * 通知停止积分的原因
     */
    public static void notifyCoinStopped(boolean isDailyLimit, boolean isNetLimit) {
        if (enabled) {
            sendStopAddCoin(isDailyLimit, isNetLimit);
        }
    }

    public static void setEnabled(boolean enabled) {
        ChargingState.enabled = enabled;
        if (initListener != null) {
            initListener.init();
        }
    }

    /**
     * 发送充电时消息
     */
    public static void sendCharging(boolean isConnectPower, int level) {
        // Public and ungated, unlike notifyCharging, so a direct call sends even while disabled;
        // the payload is isConnectPower and level.
        JSONObject data = new JSONObject();
        try {
            data.put("isConnectPower", isConnectPower);
            data.put("level", level);
            AdConfigManager.notifyWebPage("AppCharging", data.toString());
        } catch (JSONException e) {
            // A JSON error only prints a stack trace; the message is not sent.
            e.printStackTrace();
        }
    }

    /**
     * 发送增加金币消息
     * @param coin 金额
     * @param seconds 持续时间
     */
    private static void sendAddCoin(int coin, long seconds) {
        JSONObject data = new JSONObject();
        try {
            data.put("coin", coin);
            // Duration goes under the key time, not seconds.
            data.put("time", seconds);
            AdConfigManager.notifyWebPage("AppChargingAddCoin", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送总金币
     * @param allCoin 总金币
     */
    private static void sendAllCoin(int allCoin) {
        JSONObject data = new JSONObject();
        try {
            data.put("allCoin", allCoin);
            AdConfigManager.notifyWebPage("AppChargingGetAllCoin", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止增加积分
     * @param isDailyLimit 每日金额超出
     * @param isNetLimit 网络问题
     */
    private static void sendStopAddCoin(boolean isDailyLimit, boolean isNetLimit) {
        JSONObject data = new JSONObject();
        try {
            data.put("isDailyLimit", isDailyLimit);
            data.put("isNetLimit", isNetLimit);
            AdConfigManager.notifyWebPage("AppChargingStopAddCoin", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setInitListener(InitListener initListener) {
        ChargingState.initListener = initListener;
    }

    /**
     * Hook set through setInitListener and run from setEnabled.
     */
    public interface InitListener {
        void init();
    }

    public static void reset() {
        enabled = false;
        coinAdding = false;
    }
}
