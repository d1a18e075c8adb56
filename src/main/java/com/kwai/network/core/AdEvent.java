package com.kwai.network.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the SDK's own log: its log name, sampling weight and what the logger filled in.
 * Built through the Builder and queued on the AdEventTracker.
 */
public class AdEvent {
    public final String name;
    public final float weight;
    public final long sequence;
    public final AdType adType;
    public final String tag;
    public final EventSource source;
    public final String eventId;
    public final JSONObject params;
    public final long timestamp;

    private AdEvent(Builder builder) {
        this.name = builder.name;
        this.weight = builder.ratio;
        this.sequence = builder.sequence;
        this.adType = builder.adType;
        this.tag = builder.tag;
        this.source = builder.source;
        this.eventId = builder.eventId;
        this.params = builder.params;
        this.timestamp = System.currentTimeMillis();
    }

    /** The event as the JSON text that is sent. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("seq", sequence);
            json.put("ad_type", adType == null ? AdType.OTHER.name() : adType.name());
            json.put("tag", tag);
            json.put("source", source == null ? null : source.name());
            json.put("event_id", eventId);
            json.put("params", params);
            json.put("ratio", (double) weight);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static class Builder {
        /** The sequences of the apm and the error log, one counter each for the process. */
        public static long apmSequence;
        public static long errorSequence;

        public final String name;
        public long sequence;
        public AdType adType = AdType.OTHER;
        public String tag;
        public EventSource source;
        public String eventId;
        public JSONObject params;
        public float ratio = 1.0F;

        public Builder(String name) {
            this.name = name;
        }

        public AdEvent build() {
            return new AdEvent(this);
        }
    }
}
