package executors;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

import java.util.concurrent.Executor;

/**
 * Executors of the UI thread.
 */
public final class UiExecutors {
    /** Runs on the main thread: at once when already there, else posted to it. */
    public static final Executor MAIN = UiThreadImmediateExecutorService.getInstance();

    private UiExecutors() {
    }
}
