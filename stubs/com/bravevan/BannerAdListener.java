// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

public interface BannerAdListener {
    void onFailed();

    void onLoaded();

    void onShown();

    void onClicked();

    /** Seconds between banner refreshes. */
    int getRefreshInterval();
}
