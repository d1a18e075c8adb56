/*
 * Each trigger gets mManager, which appends every fired trigger to mFired, plus an empty map. Time
 * moves only by idling the main looper. The tests check four things. execute returns false when
 * the config lacks a delay or an interval. A timeout fires at exactly its delay. A heartbeat fires
 * only its count. release stops any further firing.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The render engine's timed triggers fire when their time comes, and not once released. */
@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
    private final List<BaseTrigger<?>> mFired = new ArrayList<>();
    /**
     * TriggerManager is written as a lambda, so each fire simply adds the trigger to mFired.
     */
    private final TriggerManager mManager = mFired::add;

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timeoutFiresOnceAfterItsDelayAndNotAfterRelease() {
        ItemListMessage2 config = new ItemListMessage2();
        // With timestamp not set, execute returns false and nothing is scheduled.
        assertFalse(new TimeoutTrigger(mManager, new HashMap<>(), config).execute());

        config.timestamp = 500;
        TimeoutTrigger trigger = new TimeoutTrigger(mManager, new HashMap<>(), config);
        assertTrue(trigger.execute());
        // After 499 ms nothing has fired; one more millisecond reaches the 500 ms delay and fires
        // it once.
        advance(499);
        assertEquals(0, mFired.size());
        advance(1);
        assertEquals(1, mFired.size());

        TimeoutTrigger released = new TimeoutTrigger(mManager, new HashMap<>(), config);
        released.execute();
        released.release();
        // This trigger is released before its 500 ms pass, so even after 1000 ms the count stays
        // at 1.
        advance(1000);
        assertEquals(1, mFired.size());
    }

    @Test
    public void heartBeatFiresItsCountAndStopsWhenReleased() {
        HeartBeatConfig config = new HeartBeatConfig();
        config.count = 3;
        // count is set but intervalMs is not, so execute refuses to start.
        assertFalse(new HeartBeatTrigger(mManager, new HashMap<>(), config).execute());

        config.intervalMs = 100;
        HeartBeatTrigger trigger = new HeartBeatTrigger(mManager, new HashMap<>(), config);
        assertTrue(trigger.execute());
        // At a 100 ms interval, 1000 ms would allow 10 beats, but the count caps them at 3.
        advance(1000);
        assertEquals(3, mFired.size());

        HeartBeatTrigger released = new HeartBeatTrigger(mManager, new HashMap<>(), config);
        released.execute();
        // The second heartbeat fires once in its first 100 ms, which brings the total to 4;
        // releasing it cancels its remaining two beats.
        advance(100);
        released.release();
        advance(1000);
        assertEquals(4, mFired.size());
    }
}
