// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface NativeAdListener {
    int getWidth();

    int getHeight();

    boolean isAutoHeight();

    boolean isFullWidth();

    int getMaxVideoDuration();

    void onFailed();

    void onAdsLoaded(List<NativeAdItem> items);

    void onRenderFailed(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onAdShown(NativeExpressADView view);

    void onAdClicked(NativeExpressADView view);

    void onAdClosed(NativeExpressADView view);
}
