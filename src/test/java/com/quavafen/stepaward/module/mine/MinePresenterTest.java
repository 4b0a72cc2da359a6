/*
 * Drives MinePresenter directly against the backend through a MineView stub. The stub keeps the
 * last UserInfo and records network errors, toasts, limit dialogs and popups in the shown list as
 * short strings, so outcomes can be checked by index in order. The test sets the user to 3500
 * coins and loads the user info. It then makes three withdrawals: one too large for the balance,
 * one that succeeds, and one refused by the daily limit.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.mine.presenter.MinePresenter;
import com.quavafen.stepaward.module.mine.view.MineView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MinePresenterTest {

    /**
     * Each entry starts with the kind of view call that made it, such as "toast " or "limit ",
     * followed by its text or counts.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Stays null until the first showUserInfo, which the test awaits as the end of loading; later
     * calls replace it.
     */
    private UserInfo userInfo;

    private final MineView view = new MineView() {
        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadFailed() {
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void onNetworkError() {
            shown.add("network");
        }

        @Override
        public void showUserInfo(UserInfo info) {
            userInfo = info;
        }

        @Override
        public void showWithdrawConfig(WithdrawConfig config) {
        }

        @Override
        public void showGuideDialog(String title, String desc) {
        }

        @Override
        public void showToast(String msg) {
            shown.add("toast " + msg);
        }

        @Override
        public void showWithdrawLimitDialog(float withdrawLimit, int surplus, int dayLimit) {
            // Written as surplus/dayLimit, so "limit 0/1" means none left of one per day.
            shown.add("limit " + surplus + "/" + dayLimit);
        }

        @Override
        public void showPopup(String title, String content) {
            shown.add("popup " + title);
        }

        @Override
        public void refreshJindou() {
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
    };

    @Test
    public void withdrawMovesTheBalanceThenStopsAtTheDailyLimit() throws Exception {
        BackendServer server = TestStepGiftApplication.backend();
        BackendServer.User user = server.user(DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        // Set on the backend user before loading so the presenter reads exactly 3500.
        user.coin = 3500;
        MinePresenter presenter = new MinePresenter(RuntimeEnvironment.getApplication(), view);

        presenter.loadUserInfo();
        Backend.await(() -> userInfo != null);
        assertEquals(3500, userInfo.getCoin());

        // 1 yuan costs 10000 coins: refused for the balance.
        presenter.withdraw(1.0f);
        Backend.await(() -> !shown.isEmpty());
        assertEquals("toast 金豆不足", shown.get(0));

        // 0.3 yuan is 3000 coins at that rate, within the 3500 balance.
        presenter.withdraw(0.3f);
        Backend.await(() -> shown.size() == 2);
        assertEquals("popup 提现成功", shown.get(1));
        // 3500 minus 3000 leaves 500; reaching that value shows the user info was reloaded after
        // the withdrawal.
        Backend.await(() -> userInfo.getCoin() == 500);

        // The expected outcome is the limit dialog even though 500 coins would not cover 3000, so
        // the daily limit answer comes first here.
        presenter.withdraw(0.3f);
        Backend.await(() -> shown.size() == 3);
        assertEquals("limit 0/1", shown.get(2));
    }
}
