// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWInteractiveAdListener {
    void onAdReady();

    void onAdShow(String details);

    void onReward(String details);

    void onAdClose(String details, OnewayAdCloseType type);

    void onSdkError(OnewaySdkError type, String details);
}
