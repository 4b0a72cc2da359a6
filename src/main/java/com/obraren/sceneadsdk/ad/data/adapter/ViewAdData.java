/*
 * Wraps a View that is already built as AdData: getAdView returns that view, and every content
 * getter returns null, false or 0. bindInteraction does nothing, so no exposure or click is
 * reported. toJson therefore yields only an empty imageUrlList, because org.json drops the
 * null-valued fields.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.core.AdEventListener;

import java.util.List;

public class ViewAdData extends AdData<View> {

    public ViewAdData(View view, @Nullable AdEventListener listener) {
        super(view, listener);
    }

    @Override
    public void release() {

    }

    @Override
    void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {

    }

    @Override
    public int getAdTagIcon() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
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
        return "HongYi";
    }

    @Override
    public View getAdView() {
        // The wrapped view is returned as is.
        return ad;
    }
}
