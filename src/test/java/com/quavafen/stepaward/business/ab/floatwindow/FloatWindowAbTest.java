/*
 * Tests the floating-window A/B group request against the test backend. The first test takes the
 * answer to the request the Application sends at start and checks for group B with 3 times. It
 * then moves the host and re-inits on the same day to show that the stored group is served without
 * a request. The second test points the API at another host prefix and expects the failure to come
 * back through onFail as a network error with a message.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;
import com.quavafen.stepaward.business.environment.HostConfigStore;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowAbTest {

    private static final String AB_PATH = "/tool-step-service/api/abtest/floatingWindow";

    @Test
    public void groupIsAskedOncePerDayAndKept() throws Exception {
        BackendServer server = TestStepGiftApplication.backend();
        Context context = RuntimeEnvironment.getApplication();
        List<FloatWindowABBean> results = new ArrayList<>();
        // The Application asked at start; the answer is delivered to a callback added before it arrives.
        FloatWindowAbManager.getInstance().addCallback(results::add);
        // Backend.await idles the main looper, where the answer arrives, and throws an
        // AssertionError if it takes more than ten seconds.
        Backend.await(() -> !results.isEmpty());
        assertTrue(FloatWindowAbManager.getInstance().isGroupB(results.get(0)));
        assertEquals(3, results.get(0).getTimes());

        // A second start on the same day reads the stored group without asking again (a request would reach
        // the server under this host's path).
        HostConfigStore.setHost(context, server.url() + "second/");
        FloatWindowAbManager.getInstance().init(context);
        FloatWindowAbManager.getInstance().addCallback(results::add);
        // The callback added after init receives the stored result at once, with no looper idling,
        // which brings the list to two entries.
        assertEquals(2, results.size());
        assertEquals("b", results.get(1).getGroup());
        // Appending "second/" to the backend address yields requests counted under "/second" plus
        // the A/B path, so a count of zero means init sent none.
        assertEquals(0, server.requestCount("/second" + AB_PATH));
    }

    @Test
    public void unreachableServiceReportsANetworkError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Requests under this host prefix must fail, and the test requires the failure to reach
        // onFail, never onSuccess.
        HostConfigStore.setHost(context, TestStepGiftApplication.backend().url() + "nothing/");
        List<CommonServerError> errors = new ArrayList<>();
        new FloatWindowAbApi(context).requestAb(new NetworkResultHelper<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean data) {
            }

            @Override
            public void onFail(CommonServerError error) {
                errors.add(error);
            }
        });
        Backend.await(() -> !errors.isEmpty());
        // The failure must be reported with the NETWORK_ERROR code, whatever the backend answered.
        assertEquals(CommonServerError.NETWORK_ERROR, errors.get(0).getCode());
        assertNotNull(errors.get(0).getMsg());
    }
}
