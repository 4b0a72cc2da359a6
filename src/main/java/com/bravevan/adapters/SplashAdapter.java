/*
 * Fetches a splash ad, shows it in a container and can drive a caller-supplied skip view. The
 * constructor hides the skip view. load() creates the SplashAD with the configured timeout or a
 * 5000 ms default. Callback b() reveals the skip view once the ad is shown, and a(long) records
 * the remaining time and updates the countdown text. a() uses the last recorded remaining time to
 * choose between onTimeOver and onSkipped. fetchAndShowIn starts fetching and display in one call.
 */
package com.bravevan.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravevan.SplashAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdapter {
    private Activity activity;
    private com.bravevan.model.AdSourceConfig adConfig;
    private SplashAdListener listener;
    private TextView skipView;
    private ViewGroup container;

    /**
     * Last countdown value from a(long). It starts at 5000, so if a() fires before any tick it is
     * reported as skipped.
     */
    private long remainingMillis = 5000L;
    /**
     * Formatted with one integer of whole seconds; a caller format must accept an integer argument
     * or String.format throws in a(long).
     */
    private String skipFormat = "跳过 %d";

    public SplashAdapter(Activity activity, SplashAdListener listener, com.bravevan.model.AdSourceConfig adConfig, ViewGroup container, TextView skipView, String skipFormat) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;
        this.container = container;
        this.skipView = skipView;
        // A null format keeps the default.
        if (skipFormat != null) {
            this.skipFormat = skipFormat;
        }
        if (skipView != null) {
            // Hidden until b() reports the ad as shown.
            skipView.setVisibility(View.GONE);
        }

    }

    public void load() {
        try {
            // A timeout of 0 means unset and becomes 5000 ms; any other value is passed through as
            // the fetch delay.
            int fetchDelay = (adConfig.timeout == 0 ? 5000 : adConfig.timeout);
            SplashAD splashAd = new SplashAD(activity, skipView, com.bravevan.utils.AdUtil.getAppId(adConfig.mediaId), adConfig.adspotId, new SplashADListener() {
                        @Override
                        public void a() {
                            // 剩余时间不足600毫秒视为倒计时结束，否则视为跳过
                            if (listener == null) {
                                return;
                            }
                            // Example: a last tick of 400 ms gives onTimeOver, while a last tick
                            // of 2300 ms gives onSkipped.
                            if (remainingMillis < 600) {
                                listener.onTimeOver();
                            } else {
                                listener.onSkipped();
                            }
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            com.bravevan.utils.LogUtil.log(adError.getErrorCode() + adError.getErrorMsg());
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void b() {
                            if (listener != null) {
                                listener.onShown();
                            }
                            if (skipView != null) {
                                skipView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void c() {
                            if (listener != null) {
                                listener.onClicked();
                            }
                        }

                        @Override
                        public void a(long millisLeft) {
                            com.bravevan.utils.LogUtil.log("gdt-onADTick :" + millisLeft);
                            // Stored for a() to read when it decides between time-over and
                            // skipped.
                            remainingMillis = millisLeft;
                            if (skipView != null) {
                                // Rounds to the nearest second: 2600 ms becomes 2.6 and shows "跳过
                                // 3", while 400 ms shows "跳过 0".
                                skipView.setText(String.format(skipFormat, Math.round(millisLeft / 1000f)));
                            }
                        }

                        @Override
                        public void d() {

                        }

                        @Override
                        public void b(long expireTimestamp) {
                            // The expiry timestamp is only logged; the listener just gets
                            // onLoaded.
                            Log.i("GdtSplashAdapter", "SplashADFetch expireTimestamp:" + expireTimestamp);
                            if (listener != null) {
                                listener.onLoaded();
                            }
                        }
                    }

                    , fetchDelay);
            //准备好了广告后，将广告展示出来
            splashAd.fetchAndShowIn(container);

        } catch (Exception e) {
            // Failures while constructing the ad or starting the fetch are reported as onFailed.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
