// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** The callbacks the rewarded, interstitial and interstitial-image listeners share. */
public interface OWVideoAdListener {
    void onAdReady();

    void onAdShow(String details);

    void onAdClick(String details);

    void onAdClose(String details, OnewayAdCloseType type);

    void onAdFinish(String details, OnewayAdCloseType type, String extra);

    void onSdkError(OnewaySdkError type, String details);
}
