/*
 * Adapts a BaseResult wrapping HyAdData to AdData. The constructor unwraps the data and prepares
 * one image list that supplies both the icon URL and the image URLs. Binding hands the clickable
 * view to the result's handle, and the description falls back to the title.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.hytechad.bean.BaseResult;
import com.obraren.hytechad.bean.HyAdData;
import com.obraren.sceneadsdk.core.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class HongYiAdData extends AdData<BaseResult<HyAdData>> {

    /**
     * Unwrapped once in the constructor; a null getData() makes construction fail at the next
     * line.
     */
    private HyAdData adData;
    private List<String> imageList;

    public HongYiAdData(BaseResult<HyAdData> ad, @Nullable AdEventListener listener) {
        super(ad, listener);
        adData = ad.getData();
        // The data object's own list is used directly when it is non-null, so the add below can
        // change that list.
        imageList = adData.getImageExtUrls();
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        // For example, no extension URLs and an imageUrl of "a.jpg" give ["a.jpg"]. If extension
        // URLs exist, imageUrl is not added.
        if (imageList.isEmpty() && !TextUtils.isEmpty(adData.getImageUrl())) {
            imageList.add(adData.getImageUrl());
        }
    }

    @Override
    public void release() {

    }

    @Override
    void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {
        // No callback is passed here, so this binding does not trigger notifyExposed or
        // notifyClicked.
        ad.getHandle().bindView(clickableView);
    }

    @Override
    public int getAdTagIcon() {
        return 0;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        String desc = adData.getDesc();
        // A null or empty desc falls back to the title, which may itself be null.
        if (TextUtils.isEmpty(desc)) {
            desc = getTitle();
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        // The first image doubles as the icon; EMPTY when the list is empty.
        return imageList.isEmpty() ? EMPTY : imageList.get(0);
    }

    @Override
    public List<String> getImageUrls() {
        return imageList;
    }

    @Override
    public String getButtonText() {
        return EMPTY;
    }

    @Override
    public boolean isDownloadAd() {
        return false;
    }

    @Override
    public String getSourceName() {
        return "HongYi";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
