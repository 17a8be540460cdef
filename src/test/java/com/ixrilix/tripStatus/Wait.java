/*
 * Polls the condition up to 250 times, each round sleeping 20 ms for other threads, then running
 * main-looper work due within 50 ms. After the last round it returns quietly and the caller's
 * assertion fails.
 */
package com.ixrilix.tripStatus;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for work done on other threads (web calls, image loads) while the main looper's clock runs.
 */
public final class Wait {

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
