/*
 * Checks that starting the application makes a request to the outside-ad switch endpoint ending in
 * 7, waiting for the backend's count of that path to reach exactly one.
 */
package com.quavafen.stepaward.module.init;

import com.quavafen.stepaward.Backend;
import com.quavafen.stepaward.application.TestStepGiftApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OutSideAdSwitchTest {

    @Test
    public void theAppAsksForTheOutsideAdSwitchAtStart() throws Exception {
        BackendServer server = TestStepGiftApplication.backend();
        // No activity is built: the request comes from application start alone.
        Backend.await(() -> server.requestCount("/scenead_core_service/api/outSideAd/outSideAdSwitch/7") == 1);
    }
}
