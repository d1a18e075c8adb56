package stat;

import logging.LogPrinter;

/**
 * Reads download states (0 downloading, 1 completed, 2 failed, 3 paused, as FrogDownloadStatusChangeEvent
 * numbers them), and holds the printer the networking code logs to (none until one is set).
 */
public final class BaseStatReporter {

    public static LogPrinter logger;

    private BaseStatReporter() {
    }

    public static boolean isDownloading(int status) {
        return status == 0;
    }

    public static boolean isRunning(int status) {
        return isDownloading(status);
    }

    public static boolean isSuccess(int status) {
        return status == 1;
    }

    public static boolean isCompleted(int status) {
        return isSuccess(status);
    }

    public static boolean isFailed(int status) {
        return status == 2;
    }

    public static boolean isPaused(int status) {
        return status == 3;
    }
}
