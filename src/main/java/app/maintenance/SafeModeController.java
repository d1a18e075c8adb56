package app.maintenance;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.device.DeviceInfo2;

/**
 * Safe mode at the start. Each start, while the safe-mode gate is on, counts itself (a whole start
 * sets the count back to 0, see SafeModeExit) and asks the backend for the clean-up config on the
 * safe-mode client. Once the count of starts that did not get through reaches the config's
 * crashCount, the config's preferences and files are cleared before the app reads them. The start
 * waits for that, up to {@link #CLEAN_UP_WAIT_MS}.
 */
public final class SafeModeController {

    /** Opened once the clean-up thread has finished, whatever its outcome. */
    public static final CountDownLatch CLEAN_UP_LATCH = new CountDownLatch(1);

    public static final long CLEAN_UP_WAIT_MS = 3000L;

    /** The host config the clean-up request is built from. */
    public final HostConfig networkClient;
    /** Why the clean-up failed, when it did. */
    public final StringBuilder errorLog = new StringBuilder();
    public volatile boolean cleanUpStarted;
    public volatile boolean cleanUpFinished;
    /** Set when the clean-up config made the handler clear something. */
    public volatile boolean cacheCleaned;

    public SafeModeController(HostConfig networkClient) {
        this.networkClient = networkClient;
    }

    /**
     * Starts safe mode for this process and waits for its clean-up; null when the gate is off.
     * Builds that are not released also take the config's old clean-up logic.
     */
    public static SafeModeController start(Context context) {
        if (!SafeModeGate.isEnabled()) {
            return null;
        }
        ExitStats stats = ExitStats.Holder.INSTANCE;
        stats.enabled = true;
        stats.startTime = System.currentTimeMillis();
        stats.stageEnteredSafeMode = true;
        SafeModeController controller = new SafeModeController(new HostConfig(false));
        stats.stageCleanConfigStart = true;
        new FetchCleanUpThread(controller, "safe-mode-clean-up", context, !DeviceInfo2.isReleaseBuild).start();
        try {
            if (CLEAN_UP_LATCH.await(CLEAN_UP_WAIT_MS, TimeUnit.MILLISECONDS)) {
                stats.stageCleanConfigEnded = true;
            } else {
                stats.stageSafeModeTimeout = true;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        stats.responseException.append(controller.errorLog);
        return controller;
    }
}
