/*
 * Runnable that passes one event name and result code to the launch state machine's handleEvent,
 * with no JSON fields and an empty message.
 */
package app.frog.launch;

public class EventMessage implements Runnable {
    public final EventStateMachineManager manager;
    public final String event;
    public final int code;

    @Override
    public void run() {
        manager.handleEvent(event,code,null,"");
    }

    public EventMessage(EventStateMachineManager manager, String event, int code) {
        this.manager = manager;
        this.event = event;
        this.code = code;
    }
}
