package app.launch2;

/**
 * Posted 5 s after the home screen is created: publishes the init stage as it stands then.
 */
public final class DelayedStageReport implements Runnable {
    public static final DelayedStageReport INSTANCE = new DelayedStageReport();

    private DelayedStageReport() {
    }

    @Override
    public void run() {
        InitScheduler.serialExecutor.reportStage();
    }
}
