// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan;

/** One loaded native ad. */
public interface NativeAdItem {
}
