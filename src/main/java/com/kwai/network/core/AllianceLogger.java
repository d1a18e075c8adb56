/*
 * Turns custom and error events into AdEvent records and enqueues them on the shared
 * AdEventTracker. Subclasses supply the log tag and the default sampling ratio for custom events,
 * while error events start from a ratio of 1. Each event kind takes its sequence number from its
 * own static counter in AdEvent.Builder. A per-event ratio from CustomLoggerConfig.ration replaces
 * the default when it lies within [0, 1]. The String overloads wrap the message in a JSONObject
 * and pass it to the JSONObject overloads.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kwai.network.library.customLogger.intenal.CustomEventRation;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class AllianceLogger implements EventLogger {

    public abstract String getLogTag();

    /**
     * Subclasses that do not override this tag their custom events as OTHER; the error path sets
     * no ad type at all.
     */
    public AdType getAdType() {
        return AdType.OTHER;
    }

    public void logCustomEvent(String key, JSONObject message) {
        AdLogger.info("BaseLogger", "eventId:" + key + "msg:" + message);
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither produces an
        // event.
        if (TextUtils.isEmpty(key)) {
            AdLogger.error(getLogTag(), "logCustomEvent failed. eventId:" + key + " message:" + message);
            return;
        }
        AdEvent.Builder builder = new AdEvent.Builder("ad_client_apm_log");
        // Pre-increments the shared APM counter, so the first custom event gets sequence 1.
        builder.sequence = ++AdEvent.Builder.apmSequence;
        builder.adType = getAdType();
        builder.tag = getLogTag();
        builder.source = EventSource.SDK;
        builder.eventId = key;
        builder.params = message;
        // Starts from the subclass default. Example: a default of 0.1 with a map entry of 0.5
        // yields 0.5, while an entry of 1.5, or no entry, keeps 0.1.
        float ratio = getDefaultRatio();
        CustomEventRation eventRation = CustomLoggerConfig.ration;
        HashMap<String, Double> rationMap;
        Double keyRation;
        // A missing config or a missing map leaves keyRation null, which keeps the default.
        if (eventRation != null && (rationMap = eventRation.rationMap) != null) {
            keyRation = rationMap.get(key);
        } else {
            keyRation = null;
        }
        AdLogger.info("CustomLoggerConfig", "getRationByKey eventID:" + key + " ration:" + keyRation + " defaultRatio:" + ratio);
        // A configured per-event ratio is used only if it lies within [0, 1]
        if (keyRation != null) {
            double doubleValue = keyRation.doubleValue();
            if (doubleValue >= 0.0 && doubleValue <= 1.0) {
                ratio = (float) keyRation.doubleValue();
            }
        }
        builder.ratio = ratio;
        AdEvent event = builder.build();
        AdEventTracker.getInstance().enqueue(event);
    }

    public abstract float getDefaultRatio();

    public void logCustomEvent(String key, String message) {
        AdLogger.debug("BaseLogger", "" + key + message);
        if (TextUtils.isEmpty(key)) {
            AdLogger.error(getLogTag(), "logCustomEvent failed. eventId:" + key + " message:" + message);
            return;
        }
        JSONObject json = new JSONObject();
        // Wraps the message in a new JSONObject through AdUtil.putString, passing the event id as
        // the key argument, then reuses the JSON overload.
        AdUtil.putString(json, key, message);
        logCustomEvent(key, json);
    }

    public void logErrorEvent(String key, String message) {
        AdLogger.debug("BaseLogger", "" + key + message);
        if (TextUtils.isEmpty(key)) {
            AdLogger.error(getLogTag(), "logCustomEvent failed. eventId:" + key + " message:" + message);
            return;
        }
        JSONObject json = new JSONObject();
        AdUtil.putString(json, key, message);
        logErrorEvent(key, json);
    }

    public void logErrorEvent(String key, JSONObject message) {
        // Error events go to their own log stream with a separate sequence counter; the empty-key
        // check for this path lives in the String overload, not here.
        AdEvent.Builder builder = new AdEvent.Builder("ad_client_error_log");
        builder.sequence = ++AdEvent.Builder.errorSequence;
        builder.tag = getLogTag();
        builder.source = EventSource.SDK;
        builder.eventId = key;
        builder.params = message;
        CustomEventRation eventRation = CustomLoggerConfig.ration;
        HashMap<String, Double> rationMap;
        Double keyRation;
        if (eventRation != null && (rationMap = eventRation.rationMap) != null) {
            keyRation = rationMap.get(key);
        } else {
            keyRation = null;
        }
        // Error events default to full sampling. Example: a configured 0.25 gives 0.25, while -1
        // keeps 1.0.
        float ratio = 1.0F;
        AdLogger.info("CustomLoggerConfig", "getRationByKey eventID:" + key + " ration:" + keyRation + " defaultRatio:" + 1.0F);
        if (keyRation != null) {
            double doubleValue = keyRation.doubleValue();
            if (doubleValue >= 0.0 && doubleValue <= 1.0) {
                ratio = (float) keyRation.doubleValue();
            }
        }
        builder.ratio = ratio;
        AdEvent event = builder.build();
        AdEventTracker.getInstance().enqueue(event);
    }
}
