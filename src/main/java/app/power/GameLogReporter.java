package app.power;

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
 * Main-process end of the "statics_action" broadcast: each event a game process sends is handed to
 * the callback set by the engine host. The intent carries the event name, its code and a JSON
 * object of parameters.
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

    private GameLogReporter() {
    }
}
