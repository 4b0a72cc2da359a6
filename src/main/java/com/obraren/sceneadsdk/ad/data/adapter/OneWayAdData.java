/*
 * Adapts an IFeedAd to AdData. bindInteraction resolves a group view the same way CsjAdData does.
 * It then calls handleAdEvent with a listener that turns the SDK's exposure and click callbacks
 * into notifyExposed and notifyClicked. The getters read the title, icon and images from the feed
 * ad, and getAdView returns its video view.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.core.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;
import mobi.oneway.export.feed.IFeedAd;

public class OneWayAdData extends AdData<IFeedAd> {

    public OneWayAdData(IFeedAd iFeedAd, @Nullable AdEventListener listener) {
        super(iFeedAd, listener);
    }

    @Override
    void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {
        if (ad == null || clickableView == null) {
            return;
        }

        // group falls back to clickableView when that is a ViewGroup, otherwise to its parent when
        // the parent is one.
        ViewGroup group = container;
        if (group == null) {
            if (clickableView instanceof ViewGroup) {
                group = (ViewGroup) clickableView;
            } else if (clickableView.getParent() != null && clickableView.getParent() instanceof ViewGroup) {
                group = (ViewGroup) clickableView.getParent();
            }
        }

        List views = new ArrayList<>();

        views.add(group);
        views.add(clickableView);

        // Exposure and click reach the AdEventListener only through this SDK listener, and its
        // callbacks ignore the IFeedAd argument.
        ad.handleAdEvent(container, new OWFeedAdEventListener() {
            @Override
            public void onExposured(IFeedAd iFeedAd) {
                notifyExposed();
            }

            @Override
            public void onClicked(IFeedAd iFeedAd) {
                notifyClicked();
            }
        });
    }

    @Override
    public void release() {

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
        return ad.getIconImage();
    }

    @Override
    public List<String> getImageUrls() {
        // On the first call the SDK images are copied into the cached list; later calls return
        // that same list.
        if (null == imageUrls) {
            imageUrls = new ArrayList<>();
            imageUrls.addAll(ad.getImages());
        }
        return imageUrls;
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
        return "OneWay";
    }

    @Override
    public View getAdView() {
        // The feed ad's video view is what callers receive as the ad view.
        return ad.getVideoView();
    }
}
