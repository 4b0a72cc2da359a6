/*
 * Runs as a JUnit test, so screens are drawn inside Robolectric with native graphics at 360×640 dp
 * on an xhdpi screen, which gives 720×1280-pixel images. start follows the chain of activities
 * from the launcher and keeps the last screen that holds a ViewPager, which it hands to
 * walkButtons. settle and shot serve both phases, and findPager and findButtons walk the view tree
 * depth first.
 */
package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.quavafen.stepaward.application.TestStepGiftApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend stand-in and points the app at it, runs the app from the
 * manifest's launcher activity, follows each activity it starts, prints its name and writes a PNG of each screen, and
 * of each page of a paged screen (the main page's tabs), to target/screens/; then presses each button of each tab
 * and opens each page of this app that they start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // mkdirs creates the directory and any missing parents, which the PNG writes below need.
        new File("target/screens").mkdirs();
        System.out.println("backend at " + TestStepGiftApplication.backend().url());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = null;
        // Stops after 20 screens even if activities keep starting one another, and ends as soon as
        // no next activity intent is found.
        for (int n = 1; intent != null && n <= 20; n++) {
            // Only intents that name a component reach here, and the class must be an Activity, or
            // asSubclass throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            System.out.println("screen " + n + ": " + type.getName());
            shot(activity, "target/screens/" + n + "-" + type.getSimpleName() + ".png");
            ViewPager pager = findPager(activity.getWindow().getDecorView());
            if (pager != null) {
                main = activity;
            }
            // Page 0 is the screen already captured above, so paging starts at 1; for a three-page
            // adapter, pages 1 and 2 get files ending in -1.png and -2.png.
            for (int page = 1; pager != null && pager.getAdapter() != null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                settle();
                System.out.println("screen " + n + " page " + page + ": " + pager.getAdapter().getPageTitle(page));
                shot(activity, "target/screens/" + n + "-" + type.getSimpleName() + "-" + page + ".png");
            }
            // Five seconds of looper time let delayed starts, such as a splash timer, fire before
            // the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
            // Intents to other apps (system settings, browsers) are not followed.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("outside intent: " + intent.getAction());
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        if (main != null) {
            walkButtons(main);
        }
    }

    /** Presses each shown button of each tab, then opens each page of this app that they start, once. */
    static void walkButtons(Activity main) throws Exception {
        ViewPager pager = findPager(main.getWindow().getDecorView());
        Map<String, Intent> pages = new LinkedHashMap<>();
        // Uses main's pager without checking its adapter, so the caller must pass an activity
        // whose pager has one, as start does.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            settle();
            List<View> buttons = new ArrayList<>();
            findButtons(main.getWindow().getDecorView(), buttons);
            for (View button : buttons) {
                // Skips buttons hidden on the current tab, and stops pressing once a click has
                // made main finish.
                if (!button.isShown() || main.isFinishing()) {
                    continue;
                }
                try {
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    System.out.println("button " + button + ": " + e);
                }
                // Drains every activity started by this click; intents without a component target
                // other apps and are dropped.
                for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null) {
                        // Keyed by class name, so only the first intent for each page is kept, in
                        // the order it was found.
                        pages.putIfAbsent(next.getComponent().getClassName(), next);
                    }
                }
            }
        }
        int n = 1;
        for (Intent next : pages.values()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            try {
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                System.out.println("button page " + n + ": " + type.getName());
                // n advances while the file name is built, so if building the activity throws, the
                // number is not used up.
                shot(activity, "target/screens/button-" + n++ + "-" + type.getSimpleName() + ".png");
            } catch (RuntimeException e) {
                System.out.println("button page " + type.getName() + ": " + e);
            }
        }
    }

    static void findButtons(View view, List<View> buttons) {
        // The pager itself is left out, but its children are still searched below.
        if (view.isClickable() && !(view instanceof ViewPager)) {
            buttons.add(view);
        }
        if (view instanceof ViewGroup) {
            // Pre-order depth first, so parents are listed and pressed before their children.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /** The first pager (the main page's tabs) under the view, or null. */
    static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            // Returns the first pager in depth-first order, so a pager in an earlier branch wins
            // over one in a later branch.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    /** Lets the backend's answers arrive and the screen update. */
    static void settle() throws InterruptedException {
        // Thirty rounds of idling plus a 50 ms sleep give about 1.5 seconds of real time, so
        // answers from other threads can post to the main looper between idles.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void shot(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must have measured the view; a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
