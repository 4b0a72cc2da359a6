/*
 * Builds a splash view showing the plan's image with a skip label that counts down from five
 * seconds. Attaching the view to a window reports onShow and starts the countdown on the main
 * thread; a tap on the label or the count reaching zero detaches the view and reports the outcome.
 * The listener must be set before the view is attached or clicked, since it is used without a null
 * check.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 直客开屏：广告图片与跳过倒计时
 */
public class ZhikeSplashAd {

    public interface ZhikeSplashAdListener {
        void onClose();

        void onShow();

        void onClick();

        void onSkip();

        void onTimeOver();
    }

    private static final int SHOW_SECONDS = 5;

    private final Context context;
    private final AdPlanDto plan;
    private ZhikeSplashAdListener listener;

    ZhikeSplashAd(Context context, AdPlanDto plan) {
        this.context = context;
        this.plan = plan;
    }

    public void setAdListener(ZhikeSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Each call returns a new view with its own full countdown.
     */
    public View getAdView() {
        return new SplashView();
    }

    private class SplashView extends FrameLayout {
        private final TextView skipView;
        private int left = SHOW_SECONDS;
        /**
         * Stored once so postDelayed and remove refer to the same Runnable instance; a fresh
         * method reference would not match and could not be removed.
         */
        private final Runnable tick = this::tick;

        SplashView() {
            super(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(plan.getMaterialDto().getImage()).into(image);
            addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            skipView = new TextView(context);
            skipView.setTextColor(Color.WHITE);
            skipView.setBackgroundColor(0x99000000);
            skipView.setPadding(24, 12, 24, 12);
            skipView.setOnClickListener(v -> finish(true));
            addView(skipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            new ZhiKeAd(plan).bindView(image, new ZhiKeAd.ZhiKeAdListener() {
                @Override
                public void onAdClicked() {
                    listener.onClick();
                }

                // Exposure is reported from onAttachedToWindow instead, because bindView fires
                // this callback while the view is still being built.
                @Override
                public void onAdShowed() {
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            listener.onShow();
            tick();
        }

        /**
         * Shows the current count and schedules itself one second later: the label reads 5, 4, 3,
         * 2, 1, and the sixth tick, about five seconds after attach, finds left at 0 and ends the
         * ad.
         */
        private void tick() {
            if (left <= 0) {
                finish(false);
                return;
            }
            skipView.setText("跳过 " + left);
            left--;
            HandlerUtils.postDelayed(tick, 1000);
        }

        private void finish(boolean skipped) {
            // Cancels the pending tick first so a skip cannot be followed by a later time-over.
            HandlerUtils.remove(tick);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // A skip reports only onSkip; running out reports onTimeOver and then onClose.
            if (skipped) {
                listener.onSkip();
            } else {
                listener.onTimeOver();
                listener.onClose();
            }
        }
    }
}
