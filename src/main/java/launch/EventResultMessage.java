package launch;

import app.frog.launch.EventStateMachineManager;

/**
 * Forwards an event with its result code and a message (the JSON of what went wrong) to
 * handleEvent, with no JSON payload.
 */
public class EventResultMessage implements Runnable {
    public final EventStateMachineManager manager;
    public final String event;
    public final int code;
    public final String message;

    public EventResultMessage(EventStateMachineManager manager, String event, int code, String message) {
        this.manager = manager;
        this.event = event;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        manager.handleEvent(event, code, null, message);
    }
}
