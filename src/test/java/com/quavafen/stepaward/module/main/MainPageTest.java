/*
 * Robolectric tests of the main page's tab bar and first-run guide, fed by the shared test
 * backend's data. The first checks that the served tab list fills the bar, and that a second start
 * still shows the same tabs once the list is removed from the backend. The second appends a tab of
 * type 1 and checks that selecting it starts WheelActivity1 and returns the pager to the item
 * shown before. The third checks that GuideRewardStartDialog is started exactly once, carrying the
 * server's newUserReward text.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.wheel.WheelActivity1;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Test
    public void tabsFromTheServerFillTheTabBarAndTheCacheStandsInWhenItFails() throws Exception {
        // The expected count comes from the served data, so the check follows whatever tab list
        // the backend holds.
        int count = TestStepGiftApplication.backend().data().getJSONArray("tabs").size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tablayout);
        Backend.await(() -> tabs.getChildCount() == count);
        // Indexes 0 and 3 are the first and fourth served tabs; matching their titles shows the
        // order is kept.
        assertEquals("走路", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("设置", ((TextView) tabs.getChildAt(3)).getText().toString());

        // With the tab list failing, the next start shows the tabs kept from the last answer.
        Object served = TestStepGiftApplication.backend().data().remove("tabs");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup cachedTabs = again.findViewById(R.id.main_tablayout);
        Backend.await(() -> cachedTabs.getChildCount() == count);
        assertEquals("走路", ((TextView) cachedTabs.getChildAt(0)).getText().toString());
        TestStepGiftApplication.backend().data().put("tabs", served);
    }

    @Test
    public void aSpecialTabOpensItsPageAndTheTabBarSnapsBack() throws Exception {
        BackendServer server = TestStepGiftApplication.backend();
        // The added entry has type 1 and index 4, so the pager grows from four items to five and
        // item 4 is this special tab.
        server.data().getJSONArray("tabs").add(new JSONObject().fluentPut("id", 6).fluentPut("type", 1)
                .fluentPut("title", "转盘").fluentPut("index", 4).fluentPut("url", ""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_fragment_container);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        // The item shown before the switch is remembered to check that the pager returns to it.
        int shown = pager.getCurrentItem();

        // Without smooth scrolling the selection happens at once, so the started activity and the
        // pager position can be checked straight after.
        pager.setCurrentItem(4, false);
        assertEquals(WheelActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown, pager.getCurrentItem());
    }

    @Test
    public void theNewUserGuideDialogOpensOnceThePageShows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Intent> started = new ArrayList<>();
        // Each poll drains the application's queue of started activities and keeps only
        // GuideRewardStartDialog starts, so other launches are ignored and the count can confirm a
        // single start.
        Backend.await(() -> {
            for (Intent next = shadowOf(activity.getApplication()).getNextStartedActivity(); next != null;
                    next = shadowOf(activity.getApplication()).getNextStartedActivity()) {
                if (next.getComponent() != null && GuideRewardStartDialog.class.getName().equals(next.getComponent().getClassName())) {
                    started.add(next);
                }
            }
            return started.size() == 1;
        });
        // The reward extra must carry the backend's newUserReward string unchanged.
        assertEquals(TestStepGiftApplication.backend().data().getJSONObject("guideReward").getString("newUserReward"),
                started.get(0).getStringExtra("reward"));
    }
}
