/*
 * A lazily created singleton that logs a "push_data_clean" event as a JSON string with the clean
 * type and the two CleanResult flags.
 */
package app.cleanup3;

import com.velbeno.gifshow.log.LogManagerHolder;

import org.json.JSONObject;

public class PushDataReporter {

    public volatile boolean running;

    private PushDataReporter() {

    }

    public static class Holder {
        public static final PushDataReporter instance = new PushDataReporter();
    }

    /**
     * An inner class that is not static, so each instance needs an enclosing PushDataReporter.
     * Both flags start false, and DiskCleaner.cleanFiles sets executeClean.
     */
    public class CleanResult {
        public boolean requestSuccess;
        public boolean executeClean;
    }

    public final void reportClean(int cleanType, CleanResult result) {
        // Failures while building or logging the event are printed, never thrown, so reporting
        // cannot break the clean flow.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", cleanType);
            jsonObject.put("requestSuccess", result.requestSuccess);
            jsonObject.put("executeClean", result.executeClean);
            LogManagerHolder.logManager.logEvent("push_data_clean", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
