/*
 * Wraps an ad object of type T from one ad network behind a single interface for reading creative
 * fields and wiring clicks and exposures. Subclasses implement bindInteraction to register views
 * with their SDK. They route that SDK's callbacks to notifyExposed and notifyClicked, which pass
 * them on to the optional AdEventListener. bindView binds the whole ad view first, then lets
 * ViewBinder feed further clickable views in the container to the same bindInteraction. toJson
 * builds a snapshot from the abstract getters.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.ad.view.ViewBinder;
import com.obraren.sceneadsdk.core.AdEventListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdData<T> {

    static final String EMPTY = "";

    protected T ad;

    /**
     * Nullable; when it is absent, exposure and click notifications are dropped without error.
     */
    private AdEventListener listener;

    /**
     * Package-private cache that subclasses may fill lazily in getImageUrls; null means it has not
     * been built yet.
     */
    List<String> imageUrls;

    public AdData(T t, @Nullable AdEventListener listener) {
        this.ad = t;
        this.listener = listener;
    }

    void notifyExposed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * 释放广告
     */
    public abstract void release();

    /**
     * 绑定可点击的view
     *
     * @param container 父容器
     * @param clickView 广告整个view
     */
    public void bindView(@NonNull ViewGroup container, @NonNull View clickView) {
        // bindInteraction can run more than once per bindView: once for clickView here, then again
        // for each view ViewBinder hands to the callback. Subclass bindings must cope with
        // repeated calls.
        bindInteraction(container, clickView);
        ViewBinder.bindClickableViews(container, this::bindInteraction);
    }

    @Nullable
    public AdEventListener getListener() {
        return listener;
    }

    abstract void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView);

    /**
     * 图标
     */
    @DrawableRes
    public abstract int getAdTagIcon();

    /**
     * 标题
     */
    public abstract String getTitle();

    /**
     * 描述
     */
    public abstract String getDescription();

    /**
     * 图标url
     */
    public abstract String getIconUrl();

    /**
     * 图片urls
     */
    public abstract List<String> getImageUrls();

    /**
     * 按钮文字
     */
    public abstract String getButtonText();

    /**
     * @return 是否是下载广告
     */
    public abstract boolean isDownloadAd();

    /**
     * @return 广告来源名字
     */
    public abstract String getSourceName();

    /**
     * 获取广告视图
     */
    public abstract View getAdView();

    /**
     * 获取广告点击跳转链接
     */
    public String getClickUrl() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    /**
     * 获取广告点击跳转deeplink链接
     */
    public String getDeepLinkUrl() {
        return null;
    }

    /**
     * A JSONException from put is swallowed, so keys written before the failure stay and later
     * ones are missing. org.json drops a key whose value is null, and builds an empty array from a
     * null image list.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", getTitle());
            json.put("description", getDescription());
            json.put("iconUrl", getIconUrl());
            json.put("imageUrlList", new JSONArray(getImageUrls()));
            json.put("btnText", getButtonText());
        } catch (JSONException e) {
        }
        return json;
    }

}
