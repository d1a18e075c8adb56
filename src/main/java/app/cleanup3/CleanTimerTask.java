/*
 * A TimerTask that asks PushDataCleanManager to run its crash-gated clean with clean type 3.
 */
package app.cleanup3;

import java.util.TimerTask;

public class CleanTimerTask extends TimerTask {

    public final PushDataCleanManager manager;

    public CleanTimerTask(PushDataCleanManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // An exception that escapes a TimerTask ends the Timer's thread and cancels its later
        // tasks, so the exception is printed here instead.
        try {
            manager.cleanData2(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
