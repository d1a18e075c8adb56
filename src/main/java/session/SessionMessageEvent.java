/*
 * Bus message event carrying one SessionLogger, so subscribers can act on that session.
 */
package session;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

public class SessionMessageEvent extends BaseMessageEvent {

    public final SessionLogger session;

    public SessionMessageEvent(SessionLogger session) {
        this.session = session;
    }
}
