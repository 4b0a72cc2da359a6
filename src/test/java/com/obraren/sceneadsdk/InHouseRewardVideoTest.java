package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdLoader;
import com.quavafen.stepaward.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InHouseRewardVideoTest {

    @Test
    public void closingTheVideoGrantsTheRewardAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // Position 271 is an in-house reward video.
        AdLoader loader = new AdLoader(activity, "271", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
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
        });
        loader.load();
        Backend.await(() -> events.contains("loaded"));
        loader.show();
        Dialog video = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed"), events);

        // No video plays under Robolectric: after the ten-second wait the result page offers the close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        video.findViewById(com.quavafen.stepaward.R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "reward", "closed"), events);
    }
}
