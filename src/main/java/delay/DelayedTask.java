package delay;

import app.launch2.StartupManager;
import app.launch2.WebViewAssetCheckRunnable;

/**
 * Posted 90 s after the home screen is created, when start-up work has settled: records the
 * loaded WebView package's paths (WebViewAssetCheckRunnable).
 */
public final class DelayedTask implements Runnable {
    public final StartupManager manager;
    public final int type;

    public DelayedTask(StartupManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        WebViewAssetCheckRunnable.webViewAssetTask.run();
    }
}
