/*
 * Mutable Gson model for an all-chain activity report. @SerializedName maps each field to its
 * snake_case JSON key; for example, events is written as load_events. Every field starts null and
 * is set only through the setters, so Gson's default null handling leaves unset fields out of the
 * JSON.
 */
package com.kwai.yoda.session.logger.webviewload;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class AllChainActivityEvent {
    @SerializedName("container_session_id")
    private String containerSessionId;
    @SerializedName("load_events")
    private Map<String, Long> events;
    @SerializedName("trace")
    private String trace;
    @SerializedName("url")
    private String url;

    public final String getContainerSessionId() {
        return this.containerSessionId;
    }

    public final Map<String, Long> getEvents() {
        return this.events;
    }

    public final String getTrace() {
        return this.trace;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setContainerSessionId(String containerSessionId) {
        this.containerSessionId = containerSessionId;
    }

    public final void setEvents(Map<String, Long> events) {
        this.events = events;
    }

    public final void setTrace(String trace) {
        this.trace = trace;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
