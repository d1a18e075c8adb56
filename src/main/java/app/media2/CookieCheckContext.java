package app.media2;

import com.velbeno.gifshow.log.LogManagerHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One face-recognition bridge call as a task: when run, logs the call's event with the business
 * name and the key that names the call.
 */
public final class CookieCheckContext implements Runnable {
    public final String biz;
    public final String event;
    public final String key;
    public final int type;

    public CookieCheckContext(String biz, String event, String key, int type) {
        this.biz = biz;
        this.event = event;
        this.key = key;
        this.type = type;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        try {
            params.put("biz", biz);
            params.put("key", key);
        } catch (JSONException e) {
            // both values are plain strings
        }
        LogManagerHolder.logManager.logCustomEvent(event, params.toString(), type);
    }
}
