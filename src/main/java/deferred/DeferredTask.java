package deferred;

import app.launch2.HomeDisplayedRunnable;
import app.launch2.StartupManager;

/**
 * Posted 5 s after the home screen is created: posts the home-displayed event, which moves the
 * manager to its "homeCreate5s" stage unless the event came earlier.
 */
public final class DeferredTask implements Runnable {
    public final StartupManager manager;
    public final int type;

    public DeferredTask(StartupManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        HomeDisplayedRunnable.homeDisplayedTask.run();
    }
}
