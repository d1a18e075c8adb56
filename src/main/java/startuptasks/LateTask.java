package startuptasks;

import app.launch2.StartupManager;
import app.launch2.WebViewAssetCheckRunnable;

/**
 * Posted 60 s after the home screen is created: posts the played-three-videos event, which moves
 * the manager to its last home stage unless the event came earlier.
 */
public final class LateTask implements Runnable {
    public final StartupManager manager;
    public final int type;

    public LateTask(StartupManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        WebViewAssetCheckRunnable.playEventTask.run();
    }
}
