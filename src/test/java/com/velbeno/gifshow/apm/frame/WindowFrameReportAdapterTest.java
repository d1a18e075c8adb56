/*
 * Fills a frame report with one hand-built frame and writes it with a Gson that has only the
 * Kwaiapm Stag factory registered. It then reads the report back field by field, including a long
 * array. A second parse of a loose frame checks that unknown keys are skipped and that gpu is
 * still read.
 */
package com.velbeno.gifshow.apm.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;

import org.junit.Test;

import tx.WindowFrameDuration;
import tx.WindowFrameReport;

/** A frame report goes through the Stag factory's adapters and comes back whole. */
public class WindowFrameReportAdapterTest {

  @Test
  public void reportRoundTripsWithItsJsonKeys() {
    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new Kwaiapm$Stagfactory()).create();
    WindowFrameDuration frame = new WindowFrameDuration();
    frame.draw = 16_000_000L;
    frame.dropCnt = 3;
    frame.activityName = "HomeActivity";
    frame.innerData = new long[] {1L, 2L};
    WindowFrameReport report = new WindowFrameReport();
    report.totalCount = 7;
    report.bufferIndex = 2;
    report.data = Collections.singletonList(frame);

    String json = gson.toJson(report);
    // The written JSON must use the snake_case keys rather than the field names. The JSON itself
    // is the assertion message, so a failure prints it.
    assertTrue(json, json.contains("\"activity_name\":\"HomeActivity\"") && json.contains("\"drop_cnt\":3"));

    WindowFrameReport back = gson.fromJson(json + "", WindowFrameReport.class);
    assertEquals(7, back.totalCount);
    assertEquals(2, back.bufferIndex);
    WindowFrameDuration got = back.data.get(0);
    assertEquals(16_000_000L, got.draw);
    assertEquals(3, got.dropCnt);
    assertEquals("HomeActivity", got.activityName);
    // assertArrayEquals compares contents, so the array passes whether or not the read-back copy
    // is the same instance.
    assertArrayEquals(new long[] {1L, 2L}, got.innerData);

    // Unknown keys are skipped and a null name stays null.
    WindowFrameDuration other = gson.fromJson("{\"x\":[1],\"activity_name\":null,\"gpu\":5}", WindowFrameDuration.class);
    assertNull(other.activityName);
    assertEquals(5L, other.gpu);
  }
}
