// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

import android.app.Activity;

import com.bravevan.adapters.RewardVideoAdWrapper;
import com.bravevan.adapters.RewardVideoAdapter;
import com.bravevan.model.AdSourceConfig;

/** Loads one reward video for a config and ad id through the GDT adapter. */
public class g implements RewardVideoAdListener {
    private static final String SDK_TAG = "gdt";

    private final Activity activity;
    private final String configId;
    private final String adId;
    private boolean sourceReady;
    private h listener;

    public g(Activity activity, String configId, String adId) {
        this.activity = activity;
        this.configId = configId;
        this.adId = adId;
    }

    /** Whether the ad source started. */
    public void a(boolean sourceReady) {
        this.sourceReady = sourceReady;
    }

    public void a(h listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void n() {
        if (!sourceReady) {
            onFailed();
            return;
        }
        AdSourceConfig config = new AdSourceConfig();
        config.mediaId = configId;
        config.adspotId = adId;
        new RewardVideoAdapter(activity, this, config).load();
    }

    @Override
    public void onFailed() {
        listener.c();
    }

    @Override
    public void onAdLoaded(RewardVideoAdWrapper wrapper) {
        listener.a(new f(SDK_TAG, wrapper));
    }

    @Override
    public void onAdReady() {
        listener.g();
    }

    @Override
    public void onClicked() {
        listener.d();
    }

    @Override
    public void onVideoStart() {
        listener.b();
    }

    @Override
    public void onVideoComplete() {
        listener.e();
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdClose() {
        listener.a();
    }
}
