package event;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import content.ContentPackage;

/**
 * A prebuilt event of one type and action, with its result and content; realtime events are sent
 * at once, the others go with the next batch.
 */
public class LogEvent {
    public int type;
    public int action;
    public boolean realtime = true;
    public ClientEvent.ResultPackage resultPackage;
    public ContentPackage contentPackage;

    public static LogEvent create(int type, int action) {
        LogEvent event = new LogEvent();
        event.type = type;
        event.action = action;
        return event;
    }
}
