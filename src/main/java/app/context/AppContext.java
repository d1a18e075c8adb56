package app.context;

/**
 * The APM client's task starter: a submitted task is started at once.
 */
public final class AppContext {

    private AppContext() {
    }

    public static void submit(Runnable task) {
        task.run();
    }
}
