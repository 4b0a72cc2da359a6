/*
 * Checks that SettingMinePresenter.unbindWechat logs the user out, posts one WechatEvent of type 4
 * on the default EventBus and calls onWechatUnbound. The test class is itself both the
 * SettingMineView and the subscriber, so the event types and the unbound flag land in its own
 * fields.
 */
package com.quavafen.stepaward.module.mineSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.business.account.LoginUtils;
import com.quavafen.stepaward.business.event.WechatEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingMinePresenterTest implements SettingMineView {

    /**
     * Type of each WechatEvent received while registered, in order of arrival.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Set by onWechatUnbound; the test waits on it as the end of the unbind.
     */
    private boolean unbound;

    @Subscribe
    public void onWechat(WechatEvent event) {
        events.add(event.getType());
    }

    @Test
    public void unbindingWechatLogsOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoginUtils.saveToken(context, "token");
        // Registered before the call so no event posted during unbinding is missed; unregistered
        // before the asserts so the default bus drops this instance.
        EventBus.getDefault().register(this);
        new SettingMinePresenter(context, this).unbindWechat();
        Backend.await(() -> unbound);
        EventBus.getDefault().unregister(this);
        assertFalse(LoginUtils.isLogin(context));
        // Exactly one event, of type 4, must have arrived.
        assertEquals(List.of(4), events);
        assertTrue(unbound);
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onWechatUnbound() {
        unbound = true;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }
}
