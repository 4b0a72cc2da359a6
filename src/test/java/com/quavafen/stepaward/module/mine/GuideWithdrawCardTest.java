package com.quavafen.stepaward.module.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideWithdrawCardTest {

    @Test
    public void theCardDimsItsButtonWhenNotWithdrawableAndHidesWithoutConfig() throws Exception {
        JSONObject withdraw = TestStepGiftApplication.backend().data().getJSONObject("withdraw");
        withdraw.getJSONObject("jbbWithdrawAb").put("canWithdraw", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_fragment_container);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2, false);
        MineFragment mine = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        View card = mine.getView().findViewById(R.id.rl_guide_withdraw);
        View button = mine.getView().findViewById(R.id.ll_guide_withdraw_btn);
        Backend.await(() -> card.getVisibility() == View.VISIBLE && button.getAlpha() == 0.5f);

        withdraw.remove("jbbWithdrawAb");
        mine.setUserVisibleHint(true);
        Backend.await(() -> card.getVisibility() == View.GONE);
    }
}
