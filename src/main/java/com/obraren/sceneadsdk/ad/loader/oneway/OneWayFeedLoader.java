/*
 * Loads one native feed ad through the OneWay SDK and adds its view to the container on show.
 * doLoad starts an asynchronous load. The callback either wraps the first returned ad in
 * OneWayAdData as adData and tells the listener it loaded, or hands off to the next source with
 * loadNext. shouldReportPlay then depends on that wrapper having a view.
 */
package com.obraren.sceneadsdk.ad.loader.oneway;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.adapter.OneWayAdData;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.ad.source.AdSource;

import java.util.List;

import mobi.oneway.export.Ad.OWFeedAd;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OneWayFeedLoader extends OneWayBaseLoader {

    private OWFeedAd feedAd;

    public OneWayFeedLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainerProvider containerProvider, String stp) {
        super(activity, source, adConfig, listener, containerProvider, stp);
    }

    @Override
    protected void doLoad() {
        feedAd = new OWFeedAd(activity, adId);
        feedAd.load(new OWFeedAdListener() {
            @Override
            public void onError(OnewaySdkError type, String details) {
                loadNext();
                reportLoadFail("onAdFailed");
                AdLogger.logDebug(tag, "OneWayLoader onAdFailed : type : " + type + " details : " + details);
            }

            @Override
            public void onAdLoad(List<IFeedAd> list) {
                // A null or empty list counts as no fill. The chain moves on, but unlike onError
                // no load failure is reported.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                // Only the first ad is used; any further entries in the list are dropped.
                adData = new OneWayAdData(list.get(0), listener);

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (feedAd != null) {
            feedAd = null;
        }
    }

    @Override
    protected boolean shouldReportPlay() {
        // Once adData exists, a play is reported only if the wrapper produced a view; before that
        // the base rule decides.
        if (adData != null) {
            return adData.getAdView() != null;
        }
        return super.shouldReportPlay();
    }

    @Override
    protected void doShow() {
        addToContainer();
    }
}
