/*
 * Shared base for the Zhike loaders. initSource returns the loader held by the ZhikeAdFactory
 * singleton. fillAdInfo builds the stats map and attaches an OriginAdInfo to the plan, and
 * handleAdLoaded wraps the ad in ZhiKeAdData and notifies the listener. buildStatParams returns
 * whatever map the latest non-null fillAdInfo built, so it is null before any plan has been
 * filled.
 */
package com.obraren.sceneadsdk.ad.loader.zhike;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.adapter.ZhiKeAdData;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.zhike_ad.bean.ZhiKeAd;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeAdFactory;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeAdLoader;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.zhike_ad.data.MaterialDto;
import com.obraren.sceneadsdk.zhike_ad.data.OriginAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 直客广告基础类
 **/
public abstract class ZhikeBaseLoader extends BaseAdLoader {

    /**
     * Replaced by each fillAdInfo call that gets a non-null plan; a null plan keeps the previous
     * map.
     */
    private Map<String, Object> adInfoMap;

    public ZhikeBaseLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem configBean, AdEventListener listener, AdContainerProvider containerProvider, String sceneAdId) {
        super(activity, source, configBean, listener, containerProvider, sceneAdId);
    }

    ZhikeAdLoader initSource() {
        // Each call asks the factory for the instance tied to application rather than caching it
        // in this loader.
        return ZhikeAdFactory.getInstance(application).getAdLoader();
    }

    /**
     * Order matters: the stats map and adData are set and adLoaded is flipped before onAdLoaded,
     * so a listener that reacts at once sees a ready loader.
     */
    void handleAdLoaded(ZhiKeAd zhiKeAd, AdPlanDto adItemBean) {
        fillAdInfo(adItemBean);
        adData = new ZhiKeAdData(zhiKeAd, listener);
        adLoaded = true;
        if (listener != null)
            listener.onAdLoaded();
    }


    void fillAdInfo(AdPlanDto adItemBean) {
        // A null plan returns before anything is written, so neither the map nor any OriginAdInfo
        // is touched.
        if (adItemBean == null)
            return;
        adInfoMap = new HashMap<>();
        adInfoMap.put("commonAdResourceId", adItemBean.getResourceId());
        MaterialDto materialDto = adItemBean.getMaterialDto();
        // Material keys are added only when the plan carries a MaterialDto; otherwise the map
        // holds just commonAdResourceId and ad_source_id.
        if (materialDto != null) {
            adInfoMap.put("materialButton", materialDto.getButton());
            adInfoMap.put("materialDetail", materialDto.getDetail());
            adInfoMap.put("materialIcon", materialDto.getIcons());
            adInfoMap.put("materialId", materialDto.getId());
            adInfoMap.put("materialImage", materialDto.getImage());
            adInfoMap.put("materialLabel", materialDto.getLabel());
        }
        // This key takes the plan's own id, while OriginAdInfo below records this loader's adId.
        adInfoMap.put("ad_source_id", adItemBean.getId());
        OriginAdInfo orginAdInfo = new OriginAdInfo();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric sceneAdId, for
        // example "abc". The new map is already in place at that point, but setOriginAdInfo is
        // never reached. A value such as "1001" becomes 1001.
        orginAdInfo.setAdPlacement(Integer.parseInt(sceneAdId));
        orginAdInfo.setAdSource(getAdSource() != null ? getAdSource().getSourceType() : null);
        orginAdInfo.setAd_source_id(adId);
        orginAdInfo.setAd_style(adStyle);
        // String.valueOf turns a numeric adType such as 3 into "3".
        orginAdInfo.setAdType(String.valueOf(adType));
        adItemBean.setOriginAdInfo(orginAdInfo);
    }

    @Override
    protected Map<String, Object> buildStatParams() {
        return adInfoMap;
    }
}
