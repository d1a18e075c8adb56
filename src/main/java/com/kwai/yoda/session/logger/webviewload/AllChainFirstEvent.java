/*
 * Gson model for an all-chain report that names a first event and pairs it with a container
 * session id, a trace and a url. These are stored under the snake_case keys given by
 * @SerializedName. The fields are plain mutable strings with no checks, and any left unset stay
 * null.
 */
package com.kwai.yoda.session.logger.webviewload;

import com.google.gson.annotations.SerializedName;

public final class AllChainFirstEvent {
    @SerializedName("container_session_id")
    private String containerSessionId;
    @SerializedName("first_event")
    private String firstEvent;
    @SerializedName("trace")
    private String trace;
    @SerializedName("url")
    private String url;

    public final String getContainerSessionId() {
        return this.containerSessionId;
    }

    public final String getFirstEvent() {
        return this.firstEvent;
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

    public final void setFirstEvent(String firstEvent) {
        this.firstEvent = firstEvent;
    }

    public final void setTrace(String trace) {
        this.trace = trace;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
