/*
 * Checks the withdrawal-detail page in two states. With no withdrawals it shows the empty notice.
 * After two withdrawals are made through UserApi, a freshly set-up page lists two record rows and
 * hides that notice.
 */
package com.quavafen.stepaward.module.withdraw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.base.device.DeviceIdUtils;
import com.quavafen.stepaward.business.net.api.UserApi;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailTest {

    @Test
    public void thePageListsEachWithdrawalOrSaysThereIsNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WithdrawDetailActivity empty = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        Backend.await(() -> empty.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // The limit of 2 matches the two requests sent below, and the coin balance is set on the
        // account keyed by this device's id before either request is sent.
        TestStepGiftApplication.backend().data().put("withdrawDayLimit", 2);
        TestStepGiftApplication.backend().user(DeviceIdUtils.getDeviceId(context)).coin = 10000;
        AtomicInteger answered = new AtomicInteger();
        for (int i = 0; i < 2; i++) {
            new UserApi(context).withdraw(0.3f, response -> answered.incrementAndGet(), error -> { });
        }
        // Only successful answers are counted, since the error callback does nothing; a failed
        // withdrawal keeps the count below 2, so this wait is never met.
        Backend.await(() -> answered.get() == 2);

        // A new page is set up only after both answers arrive, so it starts from the two stored
        // withdrawals; the first page was built while there were none.
        WithdrawDetailActivity page = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        LinearLayout records = page.findViewById(R.id.ll_withdraw_records);
        Backend.await(() -> records.getChildCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.tv_empty).getVisibility());
    }
}
