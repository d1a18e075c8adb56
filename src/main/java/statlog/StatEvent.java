package statlog;

import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.GsonHolder;

import java.util.Map;

/**
 * Logs one low-storage event (its action and page, and what a clean-up freed) as a custom event
 * whose value is the map in JSON; posted to the background scheduler by its callers.
 */
public class StatEvent implements Runnable {
    public final Map<String, Object> params;

    public StatEvent(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public void run() {
        LogManagerHolder.logManager.reportCustomEvent("no_space", GsonHolder.gson.toJson(params), null);
    }
}
