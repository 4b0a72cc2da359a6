/*
 * Adapts a HuDongAdInfo to AdData. Binding passes the clickable view to the info object and
 * reports exposure right away; no click callback is wired here. The title and the single image URL
 * come from the info, while description and button text are null.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.hudong_ad.data.HuDongAdInfo;

import java.util.ArrayList;
import java.util.List;

public class HuDongAdData extends AdData<HuDongAdInfo> {

    public HuDongAdData(HuDongAdInfo huDongAdInfo, @Nullable AdEventListener listener) {
        super(huDongAdInfo, listener);
    }

    @Override
    public void release() {

    }

    @Override
    public void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {
        ad.bindView(clickableView);
        // Exposure is reported on every bind call rather than from an SDK visibility callback.
        notifyExposed();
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
        return null;
    }

    @Override
    public String getIconUrl() {
        // The same URL serves as the icon and as the only image.
        return ad.getImageUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // A new list is built on each call and always holds one entry, even when the URL is null.
        List<String> list = new ArrayList<>();
        list.add(ad.getImageUrl());
        return list;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public boolean isDownloadAd() {
        return false;
    }

    @Override
    public String getSourceName() {
        return "HuDong";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
