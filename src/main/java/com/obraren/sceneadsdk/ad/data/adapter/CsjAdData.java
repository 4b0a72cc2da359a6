/*
 * Adapts a TTNativeAd to AdData. bindInteraction resolves a container and attaches an
 * InstallDownloadListener built from the loader. It then registers the container as the clickable
 * view and clickView as the creative view, routing the SDK's click, creative-click and show
 * callbacks to the base notifiers. Text getters read straight from the native ad, and image URLs
 * are collected once and cached.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.ad.download.InstallDownloadListener;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.csjcore.R;

import java.util.ArrayList;
import java.util.List;

public class CsjAdData extends AdData<TTNativeAd> {

    /**
     * Passed to every InstallDownloadListener created in bindInteraction.
     */
    private BaseAdLoader adLoader;

    public CsjAdData(TTNativeAd ad, AdEventListener listener, BaseAdLoader adLoader) {
        super(ad, listener);
        this.adLoader = adLoader;
    }

    @Override
    public void bindInteraction(@NonNull ViewGroup container, @NonNull View clickView) {
        if (ad == null || clickView == null) {
            return;
        }

        // When no container is passed, clickView itself is used if it is a ViewGroup, otherwise
        // its parent if that is a ViewGroup.
        if (container == null) {
            if (clickView instanceof ViewGroup) {
                container = (ViewGroup) clickView;
            } else if (clickView.getParent() != null && clickView.getParent() instanceof ViewGroup) {
                container = (ViewGroup) clickView.getParent();
            }
        }

        // 可点击的views
        List<View> clickViews = new ArrayList<>();
        clickViews.add(container);

        // 创意views
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(clickView);

        // A new download listener is built on every bindInteraction call, including the repeated
        // calls from bindView.
        ad.setDownloadListener(new InstallDownloadListener(adLoader));

        // 注册View
        ad.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyExposed();
            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public int getAdTagIcon() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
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
        TTImage tt = ad.getIcon();
        // Null when the ad has no icon image.
        return tt != null ? tt.getImageUrl() : null;
    }

    @Override
    public List<String> getImageUrls() {
        // Built only once and then returned as the same instance. For example, two TTImage entries
        // give a two-element list of their URLs, and a null image list gives an empty list that is
        // also cached.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imageList = ad.getImageList();
            if (imageList != null) {
                for (TTImage img : imageList) {
                    imageUrls.add(img.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        String buttonText = ad.getButtonText();
        // Both null and empty SDK text become EMPTY, so callers never receive null here.
        return TextUtils.isEmpty(buttonText) ? EMPTY : buttonText;
    }

    @Override
    public boolean isDownloadAd() {
        // The download check relies only on the interaction type code reported by the SDK.
        return ad.getInteractionType() == 4;
    }

    @Override
    public String getSourceName() {
        return EMPTY;
    }

    @Override
    public View getAdView() {
        return ad.getAdView();
    }
}
