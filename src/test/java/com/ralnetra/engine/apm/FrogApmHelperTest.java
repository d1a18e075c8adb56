/*
 * Starts a game through the engine's public runGame entry inside a Robolectric activity. It then
 * counts the performance reports the host listener receives while the jank monitor is switched on,
 * moved to another level, and switched off twice. An empty script file in the app's files
 * directory is enough here for runGame to report success. The listener records every report, so
 * the final count shows which of the four monitor calls produced one.
 */
package com.ralnetra.engine.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralnetra.engine.FrogCanvas;
import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.FrogCommonListener;
import com.ralnetra.engine.FrogRunGameResultListener;
import com.ralnetra.engine.data.FrogInitParam;
import com.ralnetra.engine.jsobject.FrogLoggerObject;
import com.ralnetra.engine.storage.FrogStorageDefaultImpl;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A started game's jank monitor, as the engine activity's monitors start it through the canvas
 * handler: the engine's APM reports a start and a stop to the host only when it is switched on
 * or off, not when its level changes.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogApmHelperTest {

  @Test
  public void jankMonitorReportsOnlyOnAndOffToTheHost() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File gameDir = new File(activity.getFilesDir(), "game");
    gameDir.mkdirs();
    // createNewFile returns false when the file already exists, so this assertion needs a fresh
    // game directory.
    assertTrue(new File(gameDir, "game.js").createNewFile());
    FrogInitParam param = new FrogInitParam();
    param.setGamePath(gameDir.getPath());
    param.setScriptName("game.js");

    // The raw Map matches the listener's raw parameter type; each element is the map from one
    // report, in the order the listener received them.
    List<Map> reports = new ArrayList<>();
    FrogCommonListener host = new FrogCommonListener() {
      @Override public boolean useConsoleMode() { return false; }
      @Override public void onReport(FrogLoggerObject log) { }
      @Override public void onLog(String level, JSONArray message) { }
      @Override public void onReportPerformanceWithKey(String key, Map map) {
        // Every report reaching the host during this test is expected under this single key.
        assertEquals("KS_FROG_ENGINE_PERF", key);
        reports.add(map);
      }
      @Override public void onJSException(String message, int line, int column, String file, String stack) { }
    };
    // A one-element array lets the anonymous listener hand the handler out, since a local captured
    // by an inner class must be effectively final.
    FrogCanvasHandler[] started = new FrogCanvasHandler[1];
    FrogCanvas.runGame(activity, param, new FrogRunGameResultListener() {
      @Override public void onSuccess(FrogCanvasHandler handler) { started[0] = handler; }
      @Override public void onFail(int code, String msg) { }
    }, host, new FrogStorageDefaultImpl());
    // Reading started[0] right after runGame relies on onSuccess having run before runGame
    // returned; a later callback would leave handler null and fail the next assertion.
    FrogCanvasHandler handler = started[0];
    assertNotNull(handler);

    handler.startJankMonitor(2);
    handler.startJankMonitor(1); // another active level: nothing is sent
    handler.stopJankMonitor();
    handler.stopJankMonitor(); // already off: nothing is sent

    // Four calls give two reports: a start for the first switch-on and a stop for the first
    // switch-off.
    assertEquals(2, reports.size());
    assertEquals("jank_monitor_start", reports.get(0).get("event"));
    assertEquals("jank_monitor_stop", reports.get(1).get("event"));
    // The cast expects duration stored as a boxed Long; any other numeric type in the map would
    // throw ClassCastException here.
    assertFalse((Long) reports.get(1).get("duration") < 0);
    handler.onDestroy();
  }
}
