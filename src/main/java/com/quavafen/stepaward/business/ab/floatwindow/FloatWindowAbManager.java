/*
 * Keeps the float-window A/B result for the process. init fetches it from the server at most once
 * per calendar day, and in all other cases, or when the request fails, reads it from preferences.
 * When loading ends, it passes the bean to every callback that was queued while loading, and
 * callbacks added after that get the cached bean at once. A per-day click counter lives in the
 * same preference file and is stored with its day, so it reads as zero on any other day. init must
 * run before any click method, because storage is created there.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.utils.SharedPrefs;
import com.obraren.sceneadsdk.log.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 悬浮窗AB测试
 */
public class FloatWindowAbManager {
    public static final String TAG = "FloatWindowAB";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile FloatWindowAbManager instance;

    private FloatWindowAbApi api;
    private AbStorage storage;
    private FloatWindowABBean abBean;
    /**
     * Callbacks waiting for the current load; notifyCallbacks empties it each time it runs.
     */
    private List<AbResultCallback> callbacks = new ArrayList<>();

    /**
     * Starts true so that callbacks added before init are queued instead of being answered with a
     * null bean.
     */
    private boolean loadPending = true;

    public interface AbResultCallback {
        void onResult(FloatWindowABBean bean);
    }

    public static FloatWindowAbManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowAbManager.class) {
                if (instance == null) {
                    instance = new FloatWindowAbManager();
                }
            }
        }
        return instance;
    }

    private FloatWindowAbManager() {

    }

    public void init(Context context) {
        storage = new AbStorage(context.getApplicationContext());
        // Callbacks added from here on wait for this load.
        loadPending = true;
        if (needsNetRequest()) {
            loadAbFromNet(context);
        } else {
            loadAbFromStorage();
        }
    }

    private void loadAbFromNet(Context context) {
        LogUtils.logi(TAG, "loadABFromNet");
        // Built once and reused by later init calls.
        if (api == null) {
            api = new FloatWindowAbApi(context.getApplicationContext());
        }
        api.requestAb(new NetworkResultHelper<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean floatWindowABBean) {
                handleBean(floatWindowABBean);
            }

            public void handleBean(FloatWindowABBean bean) {
                abBean = bean;
                // The day is marked as requested only here, on success, so after a failure the
                // next init asks the server again.
                saveAbToStorage(bean);
                notifyCallbacks();
            }

            @Override
            public void onFail(CommonServerError error) {
                LogUtils.loge(TAG, "load float window ab from net fail : code " + error.getCode() + "_"
                        + error.getErrorCode() + " msg : " + error.getMsg());
                // Delivers the last stored bean instead, which is null if none was ever saved or
                // the stored text cannot be parsed.
                loadAbFromStorage();
            }
        });
    }

    private void notifyCallbacks() {
        // Cleared before the loop, so a callback added from inside onResult is answered directly
        // and is not added to the list being iterated.
        loadPending = false;
        if (callbacks.size() > 0) {
            for (AbResultCallback callback : callbacks) {
                callback.onResult(abBean);
            }
            // Each queued callback fires once per load.
            callbacks.clear();
        }
    }

    private void saveAbToStorage(FloatWindowABBean bean) {
        LogUtils.logi(TAG, "loadABFromNet success and saveABToSP : " + bean.toJsonString());
        storage.saveBean(bean);
        storage.markRequestedToday();
    }

    private void loadAbFromStorage() {
        LogUtils.logi(TAG, "loadABFromSP");
        abBean = storage.loadBean();
        notifyCallbacks();
    }

    private boolean needsNetRequest() {
        // 每天只请求一次
        return !storage.isRequestedToday();
    }

    /**
     * Called at once with the loaded bean, or queued until the load finishes.
     */
    public void addCallback(AbResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (loadPending) {
            callbacks.add(callback);
        } else {
            callback.onResult(abBean);
        }
    }

    /**
     * 点击过的次数
     */
    public int getClickTimes() {
        return storage.getClickTimes();
    }

    /**
     * 是否点击过
     */
    public boolean hasClicked() {
        return getClickTimes() != 0;
    }

    /**
     * 点击次数加一，返回新的次数
     */
    public int incrementClickTimes() {
        return storage.incrementClickTimes();
    }

    /**
     * 点击次数是否达到限制
     */
    public boolean isWithinClickLimit(int curTimes) {
        // Example: with 2 clicks today, curTimes 3 gives 2 >= 2, which is true, and curTimes 4
        // gives 2 >= 3, which is false.
        return storage.getClickTimes() >= curTimes - 1;
    }

    /**
     * 是否是b组
     */
    public boolean isGroupB(FloatWindowABBean bean) {
        if (bean == null) {
            return false;
        }
        // Case-insensitive, so group B also matches; a bean with a null group gives false.
        return "b".equalsIgnoreCase(bean.getGroup());
    }

    private static final class AbStorage {
        private SharedPrefs prefs;

        private static final String KEY_LAST_REQUEST_DAY = "key_last_request_float_window_ab_day";
        private static final String KEY_BEAN_DATA = "key_float_window_data";
        private static final String KEY_CLICK_TIMES = "key_float_window_click_times";

        private AbStorage(Context context) {
            // All three keys live in their own file, float_window_ab_file.
            prefs = SharedPrefs.getInstance(context, "float_window_ab_file", 0);
        }

        private boolean isRequestedToday() {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            // The default -1 never equals a day of year, since those start at 1, so a fresh
            // install always makes the request.
            int lastRequestDay = prefs.getInt(KEY_LAST_REQUEST_DAY, -1);
            return day == lastRequestDay;
        }

        private void markRequestedToday() {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            prefs.putInt(KEY_LAST_REQUEST_DAY, day);
            prefs.commit();
        }

        private void saveBean(FloatWindowABBean bean) {
            prefs.putString(KEY_BEAN_DATA, bean.toJsonString());
            prefs.commit();
        }

        private FloatWindowABBean loadBean() {
            return FloatWindowABBean.parse(prefs.getString(KEY_BEAN_DATA, ""));
        }

        private int incrementClickTimes() {
            int times = getClickTimes() + 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Stored as day#count, for example 120#3. On day 121 the read returns 0, so the next
            // increment writes 121#1.
            prefs.putString(KEY_CLICK_TIMES, day + "#" + times);
            prefs.commit();
            return times;
        }

        private int getClickTimes() {
            String timesStr = prefs.getString(KEY_CLICK_TIMES, "");
            if (TextUtils.isEmpty(timesStr)) {
                return 0;
            }
            String[] temp = timesStr.split("#");
            if (temp.length != 2) {
                return 0;
            }
            int day;
            int times;
            try {
                day = Integer.parseInt(temp[0]);
                times = Integer.parseInt(temp[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Parts that cannot be parsed become day 0, which never equals a day of year, so
                // the result is 0.
                times = 0;
                day = 0;
            }

            int curDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            if (curDay == day) {
                // 是当天的次数
                return times;
            } else {
                return 0;
            }
        }
    }
}
