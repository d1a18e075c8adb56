package coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Where a coroutine's exception goes when its context has no handler: the current thread's
 * uncaught-exception handler.
 */
public final class ExceptionFallback {

    private ExceptionFallback() {
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
