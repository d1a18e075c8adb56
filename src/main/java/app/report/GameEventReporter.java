package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a game event with its parameters and the game's launch uri to the game statistics:
 * type 0 is an element show, 1 a click, 2 a custom event (as the engine's event codes).
 */
public final class GameEventReporter {
    private static final String PAGE = "PRIROBEX_COMMON_PAGE";

    private GameEventReporter() {
    }

    public static void report(Context context, String launchUri, String eventName, int type,
            Map<String, Object> params) {
        JSONObject json = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (!TextUtils.isEmpty(launchUri)) {
                json.put("launch_uri", launchUri);
            }
        } catch (JSONException e) {
            // a value JSON can't hold: the entries put so far are sent
        }
        if (type == 0) {
            FrogStatistics.elementShowEvent(PAGE, eventName, json.toString());
        } else if (type == 1) {
            FrogStatistics.clickEvent(PAGE, eventName, json.toString());
        } else {
            FrogStatistics.customEvent(eventName, json.toString());
        }
    }
}
