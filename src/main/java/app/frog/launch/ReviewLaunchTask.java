/*
 * Runnable that writes one launch entry, built from the given data with the manager's extraFields
 * merged in, to the review log, replacing whatever the file held.
 */
package app.frog.launch;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewLaunchTask implements Runnable {
    public final GameStateManager manager;
    public final JSONObject data;

    @Override
    public void run() {
        JSONArray arr = new JSONArray();
        arr.put(manager.buildReportEntry("launch", data));
        manager.writeReport(arr);
    }

    public ReviewLaunchTask(GameStateManager manager, JSONObject data) {
        this.manager = manager;
        this.data = data;
    }
}
