// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

public interface SplashAdListener {
    void onFailed();

    void onLoaded();

    void onShown();

    void onClicked();

    void onTimeOver();

    void onSkipped();
}
