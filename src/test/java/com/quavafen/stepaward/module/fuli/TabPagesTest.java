/*
 * Checks that the welfare tab and the game tab each host their SDK page as a child fragment.
 * childOf adds the tab to a fresh activity, marks it visible to the user, drains the looper, and
 * returns the first child fragment.
 */
package com.quavafen.stepaward.module.fuli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.ad.loader.bqgame.BqGameFragment;
import com.obraren.sceneadsdk.sign_fuli.fragment.SceneSdkSignFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.game.QBGameSdkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPagesTest {

    private Fragment childOf(Fragment tab) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Visibility is set and the looper drained before the lookup, because the child is
        // expected to be added in response.
        tab.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) throws if no child was added, which fails the test.
        return tab.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void theWelfareAndGameTabsOpenTheirPages() {
        assertTrue(childOf(new FuLiFragment()) instanceof SceneSdkSignFragment);
        assertTrue(childOf(new QBGameSdkFragment()) instanceof BqGameFragment);
    }
}
