package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test helper: waits for the backend stand-in's answers, which arrive on the main looper.
 */
public final class Backend {

    private Backend() {
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is on the wall clock: ten seconds from now.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs the answers posted to the looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The 20 ms pause lets other threads work; that gives about 500 rounds at most.
            Thread.sleep(20);
        }
        // A condition that never holds fails the test here.
        throw new AssertionError("timed out");
    }
}
