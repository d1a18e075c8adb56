package event;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * A task event to report: its action type and the element it concerns.
 */
public class TaskLogEvent {
    public int actionType;
    public ClientEvent.ElementPackage clientEvent;
}
