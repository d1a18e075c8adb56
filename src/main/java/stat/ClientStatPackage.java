package stat;

import event.LogEvent;

/**
 * A client stat event, reported through the log manager like any other log event.
 */
public class ClientStatPackage extends LogEvent {
}
