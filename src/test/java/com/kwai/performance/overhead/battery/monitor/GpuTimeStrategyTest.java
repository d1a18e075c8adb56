/*
 * AppContext is set up with a logger that records "<key> <value>" for each event, and a
 * GpuTimeStrategy reports invalid data first with its flags unset, then with both set. tearDown
 * clears AppContext.instance so that each test starts from an uninitialized context.
 */
package com.kwai.performance.overhead.battery.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bp.AppContext;

/** Invalid GPU data is reported only when asked for, per-frame kinds are dropped when told to. */
@RunWith(RobolectricTestRunner.class)
public class GpuTimeStrategyTest {
  private final List<String> mEvents = new ArrayList<>();

  @After
  public void tearDown() {
    // The context is static, so it is cleared to keep this test's logger away from later tests.
    AppContext.instance = null;
  }

  @Test
  public void invalidDataReachesTheMonitorLoggerOnlyWhenEnabled() {
    AppContext.init(new AppContext.Config((key, value, realtime) -> mEvents.add(key + " " + value)));
    GpuTimeStrategy strategy = new GpuTimeStrategy();

    // While enableInvalidReport is unset, nothing reaches the logger.
    strategy.reportInvalidData("csvLengthInvalid", "[]", "short csv", false);
    assertEquals(0, mEvents.size());

    strategy.enableInvalidReport = true;
    strategy.ignoreInvalidFrames = true;
    // With ignoreInvalidFrames set, this per-frame kind is dropped, so only the csv length report
    // is logged.
    strategy.reportInvalidData("invalidFrameType1", "[]", "frame", false);
    strategy.reportInvalidData("csvLengthInvalid", "[]", "short csv", false);
    assertEquals(1, mEvents.size());
    // The event key is battery_monitor_extra, and its value is JSON carrying the invalid type.
    assertTrue(mEvents.get(0).startsWith("battery_monitor_extra "));
    assertTrue(mEvents.get(0).contains("\"invalid_type\":\"csvLengthInvalid\""));
  }
}
