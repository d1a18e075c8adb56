/*
 * Marks the launch as paused, then lets updateStateTimers record the pause start or clear pause
 * timing, depending on the current state.
 */
package app.frog.launch;

public class StartupPauseTask  implements Runnable {
    public final EventStateMachineManager manager;
    @Override
    public void run() {
        manager.paused = true;
        manager.updateStateTimers();
    }

    public StartupPauseTask(EventStateMachineManager manager) {
        this.manager = manager;
    }
}
