/*
 * Sends ownerJumpProtocol strings through AdConfigManager.launch and checks that the app turns
 * them into EventBus events. This class receives those events through its @Subscribe methods and
 * keeps them in fields. setUp registers afresh for each test and tearDown unregisters, so the
 * default bus keeps no instance from an earlier test. One test calls setActionButtons with null
 * and passes if nothing throws.
 */
package com.quavafen.stepaward.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.quavafen.stepaward.business.event.PageHeightEvent;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.fragment.AppWebFragment;
import com.quavafen.stepaward.business.web.BaseWebInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    private PageHeightEvent pageHeight;
    private StepTypeEvent stepType;
    private Activity activity;

    @Subscribe
    public void onPageHeight(PageHeightEvent event) {
        pageHeight = event;
    }

    @Subscribe
    public void onStepType(StepTypeEvent event) {
        stepType = event;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pageProtocolReachesTheAppsJumper() {
        // The outer protocol wraps an inner one: the inner type selects the event, and its param
        // carries the height 320. The field is read without idling, so the event must be delivered
        // during the launch call itself.
        AdConfigManager.launch(activity, "{\"type\":\"ownerJumpProtocol\",\"param\":{\"type\":\"webPageHeight\",\"param\":{\"height\":320}}}");
        assertNotNull("the app's launch strategy did not dispatch the page's protocol", pageHeight);
        assertEquals(320, pageHeight.getHeight());
    }

    @Test
    public void aPageCallWithoutArgumentsIsIgnored() {
        new BaseWebInterface(activity, null, new AppWebFragment()).setActionButtons(null);
        // Runs any work the call posted, so an exception on the main looper would also fail the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepTypeProtocolInvertsTheSystemCountFlag() {
        AdConfigManager.launch(activity, "{\"type\":\"ownerJumpProtocol\",\"param\":{\"type\":\"stepType\",\"param\":{\"useSystemCount\":true}}}");
        // useSystemCount set to true must come out as isUseAppCount false.
        assertFalse(stepType.isUseAppCount());
    }
}
