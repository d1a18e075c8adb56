/*
 * Ends a pause: it clears the paused flag and charges the length of the pause to both the total
 * clock and the current state's clock.
 */
package app.frog.launch;

import android.os.SystemClock;

public class StartupResumeTask  implements Runnable {
    public final EventStateMachineManager manager;
    @Override
    public void run() {
        manager.paused = false;
        // pauseStartTime is 0 when the state does not count pauses, so nothing is charged.
        // Example: paused at 8000 and resumed at 11000 adds 3000 to pausedDuration and sets
        // stateOffset to 3000.
        if (manager.pauseStartTime > 0L) {
            manager.pausedDuration += SystemClock.elapsedRealtime() - manager.pauseStartTime;
            manager.stateOffset = SystemClock.elapsedRealtime() - manager.pauseStartTime;

        }
    }

    public StartupResumeTask(EventStateMachineManager manager) {
        this.manager = manager;
    }
}
