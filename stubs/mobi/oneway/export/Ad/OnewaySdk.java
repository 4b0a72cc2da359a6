// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    static String publishId;
    static boolean debugMode;

    public static void configure(Context context, String publishId) {
        OnewaySdk.publishId = publishId;
    }

    public static void setDebugMode(boolean debugMode) {
        OnewaySdk.debugMode = debugMode;
    }

    static boolean isUnknown(String placementId) {
        return placementId == null || placementId.isEmpty();
    }
}
