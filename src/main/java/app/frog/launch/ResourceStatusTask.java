/*
 * Runnable that feeds an event, its code and a message to handleEvent; for res_ready or
 * res_not_ready no perf record is sent, but code 1 moves the state to load_res.
 */
package app.frog.launch;

public class ResourceStatusTask  implements Runnable{
    public final EventStateMachineManager manager;
    public final String event;
    public final int code;
    public final String message;

    @Override
    public void run() {
        manager.handleEvent(event,code,null,message);
    }

    public ResourceStatusTask(EventStateMachineManager manager, String event, int code, String message) {
        this.manager = manager;
        this.event = event;
        this.code = code;
        this.message = message;
    }
}
