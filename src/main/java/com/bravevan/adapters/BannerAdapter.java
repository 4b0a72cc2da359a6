/*
 * Wraps one UnifiedBannerView per load. load() builds the view from the app id resolved from
 * adConfig.mediaId and from adConfig.adspotId, then sets its refresh interval from the listener,
 * puts it into the container at full size and starts the request. The anonymous SDK listener turns
 * callbacks into BannerAdListener's onLoaded, onShown, onClicked and onFailed, and ignores the
 * rest. destroy() only has something to release after load() has run.
 */
package com.bravevan.adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravevan.BannerAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdapter {

    private Activity activity;

    private ViewGroup container;
    private BannerAdListener listener;
    private com.bravevan.model.AdSourceConfig adConfig;

    /**
     * Null until load() runs; each load() replaces it, so destroy() releases only the most recent
     * view.
     */
    private UnifiedBannerView bannerView;

    public BannerAdapter(Activity activity, ViewGroup container, BannerAdListener listener, com.bravevan.model.AdSourceConfig adConfig) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;
        this.container = container;
    }

    public void load() {
        try {
            bannerView = new UnifiedBannerView(activity, com.bravevan.utils.AdUtil.getAppId(adConfig.mediaId), adConfig.adspotId, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // Code and message are joined with no separator, e.g. code 5004 and message
                    // "no fill" log as "5004no fill".
                    com.bravevan.utils.LogUtil.log(adError.getErrorCode() + adError.getErrorMsg());
                    if (listener != null) {
                        listener.onFailed();
                    }
                }

                @Override
                public void a() {
                    if (listener != null) {
                        listener.onLoaded();
                    }
                }

                @Override
                public void c() {

                }

                @Override
                public void b() {
                    if (listener != null) {
                        listener.onShown();
                    }
                }

                @Override
                public void d() {
                    if (listener != null) {
                        listener.onClicked();
                    }
                }

                @Override
                public void e() {

                }

                @Override
                public void f() {

                }

                @Override
                public void g() {

                }
            });
            // The refresh interval is taken from the listener, not from adConfig.
            bannerView.setRefresh(listener.getRefreshInterval());
            // Clearing the container first means repeated load() calls leave only the newest
            // banner in it.
            container.removeAllViews();
            container.addView(bannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            bannerView.loadAD();
        } catch (Exception e) {
            // Any exception while building, attaching or loading is reported as onFailed instead
            // of reaching the caller.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
