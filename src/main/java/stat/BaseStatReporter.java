package stat;

import logging.LogPrinter;

/**
 * Reads download states (1 pending and 2 running, 4 paused, 8 completed, 16 failed, as
 * FrogDownloadListener's events and the download records number them), and holds the printer the
 * networking code logs to (none until one is set).
 */
public final class BaseStatReporter {

    public static LogPrinter logger;

    private BaseStatReporter() {
    }

    public static boolean isDownloading(int status) {
        return status == 1 || status == 2;
    }

    public static boolean isRunning(int status) {
        return isDownloading(status);
    }

    public static boolean isSuccess(int status) {
        return status == 8;
    }

    public static boolean isCompleted(int status) {
        return isSuccess(status);
    }

    public static boolean isFailed(int status) {
        return status == 16;
    }

    public static boolean isPaused(int status) {
        return status == 4;
    }
}
