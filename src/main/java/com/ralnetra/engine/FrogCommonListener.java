// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the host's listener for the game's logs and reports.
package com.ralnetra.engine;

import com.ralnetra.engine.jsobject.FrogLoggerObject;

import org.json.JSONArray;

import java.util.Map;

/**
 * Receives what the game's script logs and reports.
 */
public interface FrogCommonListener {
    boolean useConsoleMode();

    void onReport(FrogLoggerObject log);

    void onLog(String level, JSONArray message);

    void onReportPerformanceWithKey(String key, Map map);

    void onJSException(String message, int line, int column, String file, String stack);
}
