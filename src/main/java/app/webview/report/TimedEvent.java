package app.webview.report;

import session.SessionLogger;

/**
 * An event of a session at a time, as the load reporter takes it off the relay: its type, its
 * time, the session's logger and what came with it.
 */
public class TimedEvent {
    public final String eventType;
    public final Long data;
    public final SessionLogger logger;
    public final Object extra;

    public TimedEvent(String eventType, Long data, SessionLogger logger, Object extra) {
        this.eventType = eventType;
        this.data = data;
        this.logger = logger;
        this.extra = extra;
    }
}
