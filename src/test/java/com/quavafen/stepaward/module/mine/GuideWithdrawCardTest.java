/*
 * Checks the guide withdraw card on the mine tab. With jbbWithdrawAb.canWithdraw false, the card
 * shows and its button has 0.5 alpha. With jbbWithdrawAb removed from the withdraw data, the card
 * is GONE after the tab refreshes.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideWithdrawCardTest {

    @Test
    public void theCardDimsItsButtonWhenNotWithdrawableAndHidesWithoutConfig() throws Exception {
        JSONObject withdraw = TestStepGiftApplication.backend().data().getJSONObject("withdraw");
        // Changed before the tab opens so its first withdraw config already has canWithdraw false.
        withdraw.getJSONObject("jbbWithdrawAb").put("canWithdraw", false);
        MineFragment mine = CoinPopupTest.openMineTab();
        View card = mine.getView().findViewById(R.id.rl_guide_withdraw);
        View button = mine.getView().findViewById(R.id.ll_guide_withdraw_btn);
        Backend.await(() -> card.getVisibility() == View.VISIBLE && button.getAlpha() == 0.5f);

        withdraw.remove("jbbWithdrawAb");
        // Marking the tab visible again brings a new answer that lacks jbbWithdrawAb.
        mine.setUserVisibleHint(true);
        Backend.await(() -> card.getVisibility() == View.GONE);
    }
}
