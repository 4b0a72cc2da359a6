// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan.utils;

import android.util.Log;

import com.bravevan.e_2;

public class LogUtil {
    public static void log(String message) {
        if (e_2.a().debug) {
            Log.d("bravevan", message);
        }
    }
}
