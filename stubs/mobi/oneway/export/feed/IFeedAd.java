// Stand-in for the OneWay ad SDK (mobi.oneway.export), which no registry serves: answers through the same callbacks.
package mobi.oneway.export.feed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;

public interface IFeedAd {
    String getTitle();

    String getIconImage();

    Collection<String> getImages();

    View getVideoView();

    /** Reports the exposure now and each click on the container. */
    void handleAdEvent(ViewGroup container, OWFeedAdEventListener listener);
}
