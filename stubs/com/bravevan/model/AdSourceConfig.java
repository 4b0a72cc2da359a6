// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan.model;

public class AdSourceConfig {
    public String mediaId;
    public String adspotId;
    public int adCount = 1;
    /** Milliseconds; 0 means unset. */
    public int timeout;
}
