/*
 * Runnable that passes an event with its code and JSON fields to handleEvent; the fields are
 * copied into the perf record, and no message is given.
 */
package app.frog.launch;

import org.json.JSONObject;

public class StateEventJsonTask implements Runnable {
    public final EventStateMachineManager manager;
    public final String event;
    public final int code;
    public final JSONObject params;

    @Override
    public void run() {
        manager.handleEvent(event,code,params,null);
    }

    public StateEventJsonTask(EventStateMachineManager manager, String event, int code, JSONObject params) {
        this.manager = manager;
        this.event = event;
        this.code = code;
        this.params = params;
    }
}
