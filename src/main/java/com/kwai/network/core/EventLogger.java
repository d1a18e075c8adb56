package com.kwai.network.core;

import org.json.JSONObject;

/**
 * A logger of the SDK's custom and error events.
 */
public interface EventLogger {
    void logCustomEvent(String key, JSONObject message);

    void logCustomEvent(String key, String message);

    void logErrorEvent(String key, String message);

    void logErrorEvent(String key, JSONObject message);
}
