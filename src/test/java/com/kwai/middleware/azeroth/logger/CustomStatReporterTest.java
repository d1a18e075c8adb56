package com.kwai.middleware.azeroth.logger;

import static org.junit.Assert.assertEquals;

import middleware.Azeroth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A custom stat built and logged in one call. */
@RunWith(RobolectricTestRunner.class)
public class CustomStatReporterTest {

  @Test
  public void reportLogsTheStat() {
    Azeroth.RecordingLogger logger = new Azeroth.RecordingLogger();
    CustomStatReporter.report(logger, "game-1", "key-1", "OPEN", "details", "params");
    assertEquals(1, logger.events.size());
    CustomStatEvent event = (CustomStatEvent) logger.events.get(0);
    assertEquals("OPEN", event.action());
    assertEquals("game-1", event.commonParams().getIdentity());
    assertEquals("key-1", event.commonParams().getEventKey());
  }
}
