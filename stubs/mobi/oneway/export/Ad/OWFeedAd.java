// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.Collections;

import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OWFeedAd {
    private final Activity activity;
    private final String placementId;

    public OWFeedAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    /** Loads one feed ad for the placement. */
    public void load(OWFeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (OnewaySdk.isUnknown(placementId)) {
                listener.onError(OnewaySdkError.LOAD_ERROR, "unknown placement");
            } else {
                listener.onAdLoad(Collections.singletonList(new FeedAd()));
            }
        });
    }

    /**
     * Title is the placement id, images are empty and the video view blank, unlike OneWay's served
     * ads.
     */
    private class FeedAd implements IFeedAd {
        @Override
        public String getTitle() {
            return placementId;
        }

        @Override
        public String getIconImage() {
            return "";
        }

        @Override
        public Collection<String> getImages() {
            return Collections.emptyList();
        }

        @Override
        public View getVideoView() {
            return new View(activity);
        }

        @Override
        public void handleAdEvent(ViewGroup container, OWFeedAdEventListener listener) {
            container.setOnClickListener(v -> listener.onClicked(this));
            listener.onExposured(this);
        }
    }
}
