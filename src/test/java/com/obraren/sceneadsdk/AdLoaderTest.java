/*
 * Robolectric tests of AdLoader's waterfall against the test backend from TestStepGiftApplication.
 * One position must skip an unavailable source, play the next one through reward and close, and
 * have the server log its ad_show. A position with no sources must report failure and nothing
 * else. Listener callbacks are recorded in order in events.
 */
package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdLoader;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private BackendServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onRewardFinish() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        // The server keeps the analytics events the app sends, which are read back below.
        server = TestStepGiftApplication.backend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void waterfallSkipsAMissingSourceThenShowsTheNext() throws Exception {
        // Position 652 lists a CSJ source, which this build lacks, before a OneWay rewarded video.
        AdLoader loader = new AdLoader(activity, "652", null, listener);
        loader.load();
        Backend.await(() -> events.contains("loaded"));
        // Only loaded so far: skipping the first source must not raise failed.
        assertEquals(Arrays.asList("loaded"), events);

        loader.show();
        Backend.await(() -> events.contains("reward"));
        // subList(0, 4) fixes the order of the first four events while allowing more after them.
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events.subList(0, 4));
        // The ad_show event reaches the server asynchronously, so it is awaited before being read.
        Backend.await(() -> server.events().stream().anyMatch(e -> "ad_show".equals(e.getString("event"))));
        JSONObject show = server.events().stream().filter(e -> "ad_show".equals(e.getString("event"))).findFirst().get();
        // The show must be credited to the second source, not the skipped one.
        assertEquals("OneWay", show.getJSONObject("properties").getString("ad_source"));
    }

    @Test
    public void positionWithoutSourcesFails() throws Exception {
        new AdLoader(activity, "999", null, listener).load();
        // Waits for the first event of any kind, then requires it to be the only one and a
        // failure.
        Backend.await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("failed"), events);
    }
}
