/*
 * Robolectric tests of how AdLoader shows two ad forms: a native ad must land in the container
 * passed through AdContainerProvider, and an image ad must open a NativeInteractionDialog. Each
 * test loads, waits with Backend.await until the listener has recorded loaded, then shows the ad
 * and checks the result.
 */
package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.quavafen.stepaward.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdFormsTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }
    };

    @Test
    public void nativeAdShowsInTheCallersContainer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdContainerProvider provider = new AdContainerProvider();
        // The container goes into the provider before the loader is built with it.
        provider.setContainer(container);
        // Position 653 is an in-house native ad.
        AdLoader loader = new AdLoader(activity, "653", provider, listener);
        loader.load();
        Backend.await(() -> events.contains("loaded"));
        loader.show();
        // show must add exactly one child at once, with no wait in between.
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("showed"));
    }

    @Test
    public void imageAdShowsInTheNativeInteractionDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 662 is a HongYi image ad with a three-second countdown.
        AdLoader loader = new AdLoader(activity, "662", null, listener);
        loader.load();
        Backend.await(() -> events.contains("loaded"));
        loader.show();
        // getLatestDialog returns the dialog shown most recently, and that must be the ad's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeInteractionDialog);
        assertTrue(dialog.isShowing());
        // showed is awaited rather than asserted at once, since it can come after the dialog
        // appears.
        Backend.await(() -> events.contains("showed"));
    }
}
