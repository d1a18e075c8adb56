/*
 * Runnable that sends an event name as a perf record straight to reportPerfEvent, skipping
 * handleEvent, so the state does not change.
 */
package app.frog.launch;

public class HomeKeyEvent implements Runnable {
    public final EventStateMachineManager manager;
    public final String event;

    @Override
    public void run() {
        manager.reportPerfEvent(event,null,"");
    }

    public HomeKeyEvent(EventStateMachineManager manager, String event) {
        this.manager = manager;
        this.event = event;
    }
}
