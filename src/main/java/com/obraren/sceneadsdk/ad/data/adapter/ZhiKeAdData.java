/*
 * Adapts a ZhiKeAd to AdData. bindInteraction registers the clickable view with the ad, together
 * with a listener that forwards the ad's click and show callbacks to notifyClicked and
 * notifyExposed. All the getters read fields directly from the ad, with button text normalized to
 * EMPTY.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;

import java.util.ArrayList;
import java.util.List;

public class ZhiKeAdData extends AdData<ZhiKeAd> {

    public ZhiKeAdData(ZhiKeAd zhiKeAd, @Nullable AdEventListener listener) {
        super(zhiKeAd, listener);
    }

    @Override
    public void release() {

    }

    @Override
    public void bindInteraction(@Nullable ViewGroup container, @NonNull View clickableView) {
        // Each bind registers a new listener instance with the ad, including the repeated calls
        // from bindView.
        ad.bindView(clickableView, new ZhiKeAd.ZhiKeAdListener() {
            @Override
            public void onAdClicked() {
                notifyClicked();
            }

            @Override
            public void onAdShowed() {
                notifyExposed();
            }
        });
    }

    @Override
    public int getAdTagIcon() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // A new list is built on each call and always holds one entry, even when the image URL is
        // null.
        List<String> imgList = new ArrayList<>();
        imgList.add(ad.getImageUrl());
        return imgList;
    }

    @Override
    public String getButtonText() {
        String buttonText = ad.getButtonText();
        // Both null and empty text map to EMPTY.
        return TextUtils.isEmpty(buttonText) ? EMPTY : buttonText;
    }

    @Override
    public boolean isDownloadAd() {
        // Whether the ad is a download ad is decided by the ad object itself.
        return ad.isDownloadAd();
    }

    @Override
    public String getSourceName() {
        return "commonad";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
