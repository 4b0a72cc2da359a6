// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

import com.bravevan.adapters.RewardVideoAdWrapper;

/** A loaded ad of the aggregator. */
public class f {
    private final String sdkTag;
    private final RewardVideoAdWrapper wrapper;

    f(String sdkTag, RewardVideoAdWrapper wrapper) {
        this.sdkTag = sdkTag;
        this.wrapper = wrapper;
    }

    /** The tag of the SDK that served the ad. */
    public String a() {
        return sdkTag;
    }

    /** Shows the ad. */
    public void b() {
        wrapper.show();
    }
}
