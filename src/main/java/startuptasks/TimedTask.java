package startuptasks;

import app.launch2.StartupManager;

/**
 * Posted 10 s after the home screen is created: the manager's home-load-finished stage
 * ("homeCreate10s"), unless it came earlier.
 */
public final class TimedTask implements Runnable {
    public final StartupManager manager;
    public final int type;

    public TimedTask(StartupManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        manager.onHomeLoadFinished();
    }
}
