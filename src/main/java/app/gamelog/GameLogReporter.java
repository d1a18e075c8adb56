package app.gamelog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import game.engine.EngineEventListener;

/**
 * The "statics_action" broadcast: a game process reports its statistics events with report, and in
 * the main process the receiver hands each one to the callback set by the engine host. The intent
 * carries the event name, its code (0 show, 1 click, 2 custom) and a JSON object of parameters.
 */
public final class GameLogReporter {
    public static EngineEventListener callback;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EngineEventListener listener = callback;
            if (intent == null || listener == null) {
                return;
            }
            String eventName = intent.getStringExtra("eventName");
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            String params = intent.getStringExtra("params");
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject json = new JSONObject(params);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        map.put(key, json.get(key));
                    }
                } catch (Exception e) {
                    ZtGameLog.e("Pengine", e.getMessage());
                }
            }
            listener.onEvent(eventName, intent.getIntExtra("event", -1), map);
        }
    };

    public static void report(Context context, String gameId, String eventName, int event, Map<String, Object> values) {
        if (context == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            params.put("game_id", gameId);
        } catch (Exception e) {
            ZtGameLog.e("Pengine", e.getMessage());
        }
        Intent intent = new Intent("statics_action");
        // Only this app's main process listens.
        intent.setPackage(context.getPackageName());
        intent.putExtra("eventName", eventName);
        intent.putExtra("event", event);
        intent.putExtra("params", params.toString());
        context.sendBroadcast(intent);
    }

    private GameLogReporter() {
    }
}
