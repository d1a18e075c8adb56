/*
 * Repeats the hot-start request once as a non-first attempt, so a second failure takes the
 * later-attempt path in HotStartErrorHandler.
 */
package app.coldstart;

public final class HotStartRetryTask implements Runnable {

    public final int retryMode;

    public HotStartRetryTask(int mode) {
        this.retryMode = mode;
    }

    @Override
    public final void run() {
        HotStartConfigManager.instance.requestHotStartConfig(false, this.retryMode);
    }
}
