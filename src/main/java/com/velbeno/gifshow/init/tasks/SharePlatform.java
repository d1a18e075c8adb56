package com.velbeno.gifshow.init.tasks;

import com.velbeno.gifshow.init.model.NetworkSession;
import com.velbeno.gifshow.log.LogManagerHolder;

import app.observable.ObservableValue;

/**
 * The deferred deep-link entry (registered in debug builds): the Google deep-link answer goes to a
 * Callback, the link session is published through sessionValue, and each request's timing is
 * reported under its event name.
 */
public final class SharePlatform extends BaseInitTask {

    /**
     * Receives the deep link the install came with; null when there is none.
     */
    public interface Callback {
        void onResult(Result.Info info);
    }

    public static final class Result {
        /**
         * The campaign fields of a deep link; DeepLinkTask builds the home link from them.
         */
        public static final class Info {
            public String campaignName;
            public String campaignId;
            public String networkType;
            public String adGroupId;
        }
    }

    /**
     * The current deep-link session; null until a deep-link answer came.
     */
    public static final ObservableValue<NetworkSession> sessionValue = new ObservableValue<>(null);

    @Override
    public String getTaskName() {
        return "SharePlatform";
    }

    /**
     * Logs one request as event {@code name} with its cost in ms and its status (0 success, -1
     * failure), e.g. {"cost":120,"status":0}.
     */
    public void reportRequest(String name, long startTime, long endTime, int status) {
        LogManagerHolder.logManager.logEvent(name,
                "{\"cost\":" + (endTime - startTime) + ",\"status\":" + status + "}");
    }
}
