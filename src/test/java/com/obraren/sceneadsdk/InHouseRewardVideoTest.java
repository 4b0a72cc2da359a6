/*
 * Drives the reward video for ad position 271 through AdLoader under Robolectric. A listener
 * appends one event name per callback to a list, and the assertions compare that list in order.
 * Each test first edits the zk_video_271 plan in the test backend's JSON data, so the loader
 * fetches the altered plan. The show helper fixes the call order: load, wait for "loaded", show,
 * then take the newest dialog and run the main looper. One test clicks a download ad and closes
 * it; the other supplies a playable video and waits out the countdown.
 */
package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.installReminder.InstallReminderManager;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class InHouseRewardVideoTest {

    /** Loads the video, shows it once loaded and returns its dialog. */
    private static Dialog show(AdLoader loader, List<String> events) throws InterruptedException {
        // load() answers asynchronously, so show() is called only after Backend.await sees
        // "loaded"; the await throws an AssertionError if that takes more than ten seconds.
        loader.load();
        Backend.await(() -> events.contains("loaded"));
        loader.show();
        // Read straight after show(), so the newest dialog is the one show() opened; any later
        // dialog would take its place.
        Dialog video = ShadowDialog.getLatestDialog();
        // Runs the work that show() posted to the main looper, which is where "showed" arrives
        // before the caller's first assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return video;
    }

    @Test
    public void clickingADownloadVideoRecordsAReminderAndClosingGrantsTheReward() throws Exception {
        // The plan object is edited in place before load(), so the loader receives download set to
        // true and this package name.
        JSONObject plan = TestStepGiftApplication.backend().data().getJSONObject("commonadPlans").getJSONObject("zk_video_271");
        plan.put("download", true);
        plan.getJSONObject("resourceDto").put("packageName", "com.example.walkhelper");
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
            public void onAdClicked() {
                events.add("clicked");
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
        Dialog video = show(loader, events);
        assertEquals(List.of("loaded", "showed"), events);

        // A click on the video of a download ad keeps a reminder to install the app.
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks index 0 only, so this relies on the click having added the first reminder in the
        // list.
        assertEquals("com.example.walkhelper", InstallReminderManager.getInstance().getReminders().get(0).getPackageName());

        // No video plays under Robolectric: after the ten-second wait the result page offers the close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Eleven seconds of looper time pass the ten-second wait by one second, so the close
        // button exists by the time it is clicked.
        video.findViewById(com.quavafen.stepaward.R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows up after "showed", and the reward is reported before the close.
        assertEquals(List.of("loaded", "showed", "clicked", "reward", "closed"), events);
    }

    @Test
    public void aVideoThatPlaysUntilTheCountdownEndsIsReportedFinished() throws Exception {
        JSONObject material = TestStepGiftApplication.backend().data().getJSONObject("commonadPlans")
                .getJSONObject("zk_video_271").getJSONObject("materialDto");
        String url = "https://video.example/ad.mp4";
        material.put("video", url);
        // Registers the address with Robolectric's media player as a 60,000 ms clip with no
        // preparation delay, so the player can prepare it; 60 seconds outlasts the 15-second
        // countdown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader loader = new AdLoader(activity, "271", null, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onVideoFinish() {
                events.add("finished");
            }
        });
        Dialog video = show(loader, events);
        // Robolectric leaves the dialog's window hidden; a phone shows it.
        video.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        SurfaceView surface = video.findViewById(com.quavafen.stepaward.R.id.surfaceView);
        // Robolectric's fake holder creates no surface by itself, so surfaceCreated is called on
        // each registered callback with the view's holder to let playback start.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }

        // The player loops, so the end of the 15-second countdown is the video's finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // Clears the video address that was written into the plan data above, once the countdown
        // has passed.
        material.put("video", "");
        // The listener overrides only onAdLoaded and onVideoFinish, so no other names can reach
        // the list.
        assertEquals(List.of("loaded", "finished"), events);
    }
}
