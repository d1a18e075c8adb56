/*
 * Keeps response listeners keyed by request id. When a response string arrives, it is parsed as
 * JSON into a FrogJSObject and handed to the listener for that id. The entry is removed afterwards
 * in every case, so each registered listener is answered at most once.
 */
package app.game3;

import aegon.chrome.base.o_2;

import com.ralnetra.engine.FrogCommandResponseListener;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class FrogCanvasListener {



    public Map<Long, FrogCommandResponseListener> listeners = new HashMap<>();
    /**
     * Starts at 1, so the first id it hands out is 1.
     */
    public AtomicInteger requestIdCounter = new AtomicInteger(1);
    public BaseGameEngineActivity activity;


    public FrogCanvasListener(final BaseGameEngineActivity activity) {


        this.activity = activity;

    }

    public void dispatchResponse(String s, long requestId) {

        FrogCommandResponseListener listener = listeners.get(requestId);
        if (listener != null) {
            try {
                // If the string is not valid JSON, the error is logged and the listener is never
                // called.
                JSONObject jsonObject = new JSONObject(s);
                FrogJSObject jsObject = new FrogJSObject();
                FrogJSObject.fromJSObject(jsonObject, jsObject);
                listener.onResponse(jsObject);
            } catch (Exception e) {
                o_2.logError(e, new StringBuilder("FrogCanvasCustom"), "Pengine");
            }

        }
        // Removal happens even when no listener matched or parsing failed, so a failed response
        // still clears its slot.
        listeners.remove(requestId);

    }


}
