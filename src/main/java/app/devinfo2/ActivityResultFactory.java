package app.devinfo2;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.velbeno.utility.ProcessStats;

/**
 * Builds the result data of a screen that ended with an error: the error rides along under
 * "exception" for the caller's result callback.
 */
public final class ActivityResultFactory {

    private ActivityResultFactory() {
    }

    public static Intent createErrorIntent(Throwable error) {
        Intent intent = new Intent();
        intent.putExtra("exception", error);
        return intent;
    }

    /**
     * The process facts a config request sends: sizes in KiB and the thread count, as JSON.
     */
    public static String format(ProcessStats.ProcessStatsSnapshot stats) {
        JsonObject json = new JsonObject();
        json.addProperty("vss", stats.vssSize);
        json.addProperty("rss", stats.rssSize);
        json.addProperty("threads", stats.threadCount);
        return json.toString();
    }
}
