/*
 * Checks that raising the user's coin balance on the backend shows a CoinChangeDialog once the
 * mine tab is made visible again. openMineTab starts the main page, waits for four pager items and
 * selects item 2. It then returns the MineFragment found among the activity's fragments.
 * GuideWithdrawCardTest uses the same helper.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.module.dialog.CoinChangeDialog;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CoinPopupTest {

    @Test
    public void aRiseInTheBalanceShowsTheCoinPopup() throws Exception {
        MineFragment mine = openMineTab();
        BackendServer.User user = TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(mine.requireContext()));
        TextView coin = mine.getView().findViewById(R.id.tv_coin);
        // Waiting until the shown balance equals the backend's value makes sure the first load is
        // done before the balance changes.
        Backend.await(() -> String.valueOf(user.coin).equals(coin.getText().toString()));
        // The current latest dialog is kept so a dialog already up from start cannot pass the
        // check below.
        Dialog before = ShadowDialog.getLatestDialog();

        user.coin += 500;
        // Marking the tab visible again is what makes the fragment fetch the raised balance in
        // this test.
        mine.setUserVisibleHint(true);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CoinChangeDialog && ShadowDialog.getLatestDialog() != before);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the main page and shows its mine tab once the tabs have loaded. */
    static MineFragment openMineTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_fragment_container);
        // Four items is the size of the default tab list, so this waits for the served tabs.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Item 2 is where the mine tab sits in the default tab list.
        pager.setCurrentItem(2, false);
        MineFragment mine = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        // Returns null if no MineFragment is among the fragments.
        return mine;
    }
}
