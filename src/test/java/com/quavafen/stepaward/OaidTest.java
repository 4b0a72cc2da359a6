/*
 * Checks that AdConfigManager's params hold a non-empty oaid after the app has started, and that
 * AoidHelper.init followed by getAoid returns that same value.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obraren.sceneadsdk.core.AdConfigManager;
import com.quavafen.stepaward.business.b.AoidHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidTest {

    @Test
    public void oaidIsAskedAtStartAndKept() {
        String oaid = AdConfigManager.getParams().getOaid();
        assertFalse(oaid == null || oaid.isEmpty());
        AoidHelper.init(RuntimeEnvironment.getApplication(), false);
        // Compared with the value read before init, so init must keep the existing value.
        assertEquals(oaid, AoidHelper.getAoid());
    }
}
