package batch;

import session.SessionLogger;

/**
 * A request to send a session's pending batch: what triggered it and for which session.
 */
public final class BatchPostEvent {
    public final String triggerEventName;
    public final String triggerFrom;
    public final SessionLogger logger;

    public BatchPostEvent(String triggerEventName, String triggerFrom, SessionLogger logger) {
        this.triggerEventName = triggerEventName;
        this.triggerFrom = triggerFrom;
        this.logger = logger;
    }
}
