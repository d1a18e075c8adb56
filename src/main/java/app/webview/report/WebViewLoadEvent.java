package app.webview.report;

import session.SessionLogger;

/**
 * One load milestone of a session, posted to the event relay.
 */
public final class WebViewLoadEvent extends TimedEvent {

    public final String key;
    public final long timeStamp;
    public final Object payload;

    public WebViewLoadEvent(String key, long timeStamp, SessionLogger logger, Object payload) {
        super(key, timeStamp, logger, payload);
        this.key = key;
        this.timeStamp = timeStamp;
        this.payload = payload;
    }
}
