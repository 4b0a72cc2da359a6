// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan.utils;

import com.bravevan.e_2;

public class AdUtil {
    /** The app id the SDK registers for a media id: the one given at start-up when the config names none. */
    public static String getAppId(String mediaId) {
        return mediaId != null && !mediaId.isEmpty() ? mediaId : e_2.a().appId;
    }
}
