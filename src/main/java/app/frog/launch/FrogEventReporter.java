/*
 * Forwards engine events to the statistics service. The event's map is copied into a JSON object
 * and logged, then the JSON text is reported as a show, click or custom event depending on the
 * event code.
 */
package app.frog.launch;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;

import java.util.Map;

import org.json.JSONObject;

import game.engine.EngineEventListener;

public class FrogEventReporter implements EngineEventListener {

    public void onEvent(String eventName, int event, Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            // If one put fails, copying stops there and only the entries already added are logged
            // and reported.
            try {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                ZtGameLog.e("ZtGameManager", e.getMessage());
            }
        }
        ZtGameLog.d("ZtGameManager", jsonObject.toString());
        // Codes 0 and 1 report under a fixed page name, code 2 sends only the event name and
        // payload, and any other code is logged but never reported.
        if (event == 0) {
            FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", eventName, jsonObject.toString());
        } else if (event == 1) {
            FrogStatistics.clickEvent("PRIROBEX_COMMON_PAGE", eventName, jsonObject.toString());
        } else if (event == 2) {
            FrogStatistics.customEvent(eventName, jsonObject.toString());
        }
    }
}
