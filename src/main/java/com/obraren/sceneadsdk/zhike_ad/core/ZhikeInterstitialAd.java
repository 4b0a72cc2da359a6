/*
 * Shows a plan's image in an alert dialog with a close button: the image loads asynchronously
 * through Glide, clicks go through ZhiKeAd, and dismissing the dialog reports onClose.
 */
package com.obraren.sceneadsdk.zhike_ad.core;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;

/**
 * 直客插屏：弹窗展示广告图片
 */
public class ZhikeInterstitialAd {

    public interface ZhikeInterstitialAdListener {
        void onClose();

        void onShow();

        void onClick();
    }

    private final AdPlanDto plan;
    /**
     * Must be set before show(); every callback dereferences it without a null check.
     */
    private ZhikeInterstitialAdListener listener;

    ZhikeInterstitialAd(AdPlanDto plan) {
        this.plan = plan;
    }

    public void setAdListener(ZhikeInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        Glide.with(context).load(plan.getMaterialDto().getImage()).into(image);
        // Binding fires onShow immediately, before the dialog itself is displayed.
        new ZhiKeAd(plan).bindView(image, new ZhiKeAd.ZhiKeAdListener() {
            @Override
            public void onAdClicked() {
                listener.onClick();
            }

            @Override
            public void onAdShowed() {
                listener.onShow();
            }
        });
        // Both the close button and the back key dismiss the dialog, and either way the dismiss
        // listener reports onClose.
        new AlertDialog.Builder(context)
                .setView(image)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onClose())
                .show();
    }
}
