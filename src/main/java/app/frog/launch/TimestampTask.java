/*
 * Runnable that restarts the current state's clock at the present elapsedRealtime, so the next
 * state_duration is measured from here; the state itself is left as it is.
 */
package app.frog.launch;

import android.os.SystemClock;

public class TimestampTask implements Runnable {
    public final EventStateMachineManager manager;

    @Override
    public void run() {
        manager.stateStartTime = SystemClock.elapsedRealtime();
    }


    public TimestampTask(EventStateMachineManager manager) {
        this.manager = manager;
    }

}
