// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

import com.bravevan.adapters.RewardVideoAdWrapper;

public interface RewardVideoAdListener {
    void onFailed();

    void onAdLoaded(RewardVideoAdWrapper wrapper);

    void onAdReady();

    void onClicked();

    void onVideoStart();

    void onVideoComplete();

    void onReward();

    void onAdClose();
}
