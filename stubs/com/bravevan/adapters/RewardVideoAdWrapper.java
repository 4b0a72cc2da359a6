// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan.adapters;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** A loaded reward video: shown at most once. */
public class RewardVideoAdWrapper {
    final RewardVideoAdapter adapter;
    private final RewardVideoAD ad;
    private boolean shown;

    public RewardVideoAdWrapper(RewardVideoAdapter adapter, RewardVideoAD ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    public void load() {
        shown = false;
        ad.loadAD();
    }

    public long getExpireTimestamp() {
        return ad.getExpireTimestamp();
    }

    public boolean hasShown() {
        return shown;
    }

    public void show() {
        shown = true;
        ad.showAD();
    }
}
