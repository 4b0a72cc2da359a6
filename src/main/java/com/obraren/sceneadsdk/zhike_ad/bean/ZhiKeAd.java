/*
 * Wraps one ad plan for display: getters expose the material's text and URLs, and bindView wires a
 * view so a click notifies the listener, records the package for install watching on download
 * plans, and launches the plan's launch string.
 */
package com.obraren.sceneadsdk.zhike_ad.bean;

import android.view.View;

import com.obraren.sceneadsdk.launch.LaunchHelper;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.zhike_ad.data.MaterialDto;
import com.obraren.sceneadsdk.zhike_ad.download.AdInstallManager;

/**
 * 直客原生广告
 */
public class ZhiKeAd {

    public interface ZhiKeAdListener {
        void onAdClicked();

        void onAdShowed();
    }

    private final AdPlanDto plan;
    private final MaterialDto material;

    public ZhiKeAd(AdPlanDto plan) {
        this.plan = plan;
        // The material is read once here; the plan must be non-null, and the getters throw if its
        // material is null.
        this.material = plan.getMaterialDto();
    }

    /** 曝光，点击时按启动协议打开，下载类广告开始关注安装 */
    public void bindView(View view, ZhiKeAdListener listener) {
        // Exposure is reported as soon as the view is bound, not when it becomes visible.
        listener.onAdShowed();
        view.setOnClickListener(v -> {
            listener.onAdClicked();
            // Without a resource the click only reaches the listener; nothing is launched or
            // watched.
            if (plan.getResourceDto() != null) {
                if (plan.isDownload()) {
                    AdInstallManager.getInstance(v.getContext()).watchInstall(plan.getResourceDto().getPackageName(), plan);
                }
                LaunchHelper.launch(v.getContext(), plan.getResourceDto().getLaunch());
            }
        });
    }

    public String getTitle() {
        return material.getLabel();
    }

    public String getDescription() {
        return material.getDetail();
    }

    public String getIconUrl() {
        return material.getIcons();
    }

    public String getImageUrl() {
        return material.getImage();
    }

    public String getButtonText() {
        return material.getButton();
    }

    public boolean isDownloadAd() {
        return plan.isDownload();
    }
}
