package threading;

import java.util.concurrent.ExecutorService;

/**
 * The executors that background jobs are handed to; the command holder's runs its tasks one at a
 * time, in the order they are submitted.
 */
public final class ThreadFactoryHelper {
    private ThreadFactoryHelper() {
    }

    /** Holds the command executor, made on first use. */
    public static final class CmdHandlerHolder {
        public static final ExecutorHolder executorHolder = new ExecutorHolder();

        private CmdHandlerHolder() {
        }
    }

    public static final class ExecutorHolder {
        public final ExecutorService executor = app.threads.ThreadFactoryHelper.newExecutor("cmd-handler");
    }
}
