package logevent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * One event handed to the log manager: the user's login state ("login" or "logout"), the
 * action code, the event itself and its extra text.
 */
public class LogEventParams {
    public String loginStatus;
    public int action;
    public ClientEvent.EventInfo eventInfo;
    public String extraInfo;
}
