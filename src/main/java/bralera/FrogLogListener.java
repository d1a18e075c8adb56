/*
 * Implements the engine's common listener. It asks for console mode, its log, report and
 * performance callbacks only turn their argument into a local string, and the script-exception
 * callback is empty, so it keeps no state.
 */
package bralera;

import com.ralnetra.engine.FrogCommonListener;
import com.ralnetra.engine.jsobject.FrogLoggerObject;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

public class FrogLogListener implements FrogCommonListener {
    @Override
    public boolean useConsoleMode() {
        return true;
    }

    @Override
    public void onLog( String prefix, JSONArray message) {
        String s = message.toString();
    }

    @Override
    public void onJSException(String message, int line, int column, String file, String stack) {
    }

    @Override
    public void onReport( FrogLoggerObject log) {
        String s = log.toString();
    }

    @Override
    public void onReportPerformanceWithKey( String s, Map map) {
        String s1 = Objects.toString(map);
    }
}
