/*
 * Drives the withdraw guide bar of FuLiFragment by posting WithdrawEvents on the default EventBus.
 * config builds a WithdrawConfig whose ab info carries the given group, countdown and withdraw
 * flag, with money 0.3, num 1 and total 3 fixed. Type 1 events show the bar with text chosen from
 * the config, and a type 2 event hides it. A finished one-second countdown starts
 * MineWithdrawDialogActivity the first time only. The dialog's go button opens MainActivity on tab
 * 3, and a fragment removed mid-countdown starts nothing.
 */
package com.quavafen.stepaward.module.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.WithdrawEvent;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.dialog.withdraw.MineWithdrawDialogActivity;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WithdrawGuideBarTest {

    private static WithdrawConfig config(String group, long countDownSecs, boolean canWithdraw) {
        JbbWithdrawAbInfo info = new JbbWithdrawAbInfo();
        info.setGroup(group);
        info.setCountDownSecs(countDownSecs);
        info.setCanWithdraw(canWithdraw);
        info.setMoney(0.3f);
        info.setNum(1);
        info.setTotal(3);
        WithdrawConfig config = new WithdrawConfig();
        config.setJbbWithdrawAb(info);
        return config;
    }

    @Test
    public void theGuideBarShowsEachStateOfTheWithdrawal() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuLiFragment tab = new FuLiFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View bar = activity.findViewById(R.id.ll_guide_layout);
        TextView content = activity.findViewById(R.id.tv_guide_content);

        // A set group, no countdown and canWithdraw give the can-withdraw text, with money 0.3
        // shown to two decimals.
        EventBus.getDefault().post(new WithdrawEvent(1, config("a", 0, true)));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("今日可提现0.30元", content.getText().toString());

        // An empty group with a 60-second countdown and no withdrawal switches to a different
        // message.
        EventBus.getDefault().post(new WithdrawEvent(1, config("", 60, false)));
        assertEquals("今日距离提现还差2金豆", content.getText().toString());

        EventBus.getDefault().post(new WithdrawEvent(2));
        // Hiding is posted, so the looper is drained before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());

        // One test: ARouter keeps the first test's Application, so a later test would not see the dialog's start.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        EventBus.getDefault().post(new WithdrawEvent(1, config("a", 1, true)));
        // A one-second countdown first shows the countdown text, then the can-withdraw text once
        // it reaches zero.
        Backend.await(() -> content.getText().toString().startsWith("今天距离提现时间"));
        Backend.await(() -> "今日可提现0.30元".equals(content.getText().toString()));
        // Reaching zero has started the withdraw dialog, recorded on the application.
        Intent started = app.getNextStartedActivity();
        assertEquals(MineWithdrawDialogActivity.class.getName(), started.getComponent().getClassName());

        EventBus.getDefault().post(new WithdrawEvent(1, config("a", 1, true)));
        Backend.await(() -> content.getText().toString().startsWith("今天距离提现时间"));
        Backend.await(() -> "今日可提现0.30元".equals(content.getText().toString()));
        // The same finished countdown a second time starts no dialog.
        assertNull(app.getNextStartedActivity());

        // The recorded intent is replayed to build the dialog as the app would open it.
        Activity dialog = Robolectric.buildActivity(MineWithdrawDialogActivity.class, started).setup().get();
        dialog.findViewById(R.id.tv_mine_withdraw_go).performClick();
        Intent main = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The 0 default keeps a missing tabId extra from passing.
        assertEquals(3, main.getIntExtra("tabId", 0));
        assertTrue(dialog.isFinishing());

        // A tab destroyed while it counts down opens nothing when the countdown would have ended.
        FuLiFragment next = new FuLiFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, next).commitNow();
        EventBus.getDefault().post(new WithdrawEvent(1, config("a", 1, true)));
        activity.getSupportFragmentManager().beginTransaction().remove(next).commitNow();
        // A real 2.5-second sleep outlasts the one-second countdown, and the drain then runs
        // anything it posted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getNextStartedActivity());
    }
}
