package exceptionhandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a caught exception to the callbacks, the highest priority first.
 */
public final class ExceptionHandler {

    /** Told of a caught exception. */
    public interface Callback {
        void onError(Throwable throwable);

        void release();

        int getPriority();
    }

    private static final List<Callback> sCallbacks = new CopyOnWriteArrayList<>();

    private ExceptionHandler() {
    }

    public static void register(Callback callback) {
        sCallbacks.add(callback);
        sCallbacks.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
    }

    public static void handle(Throwable throwable) {
        for (Callback callback : sCallbacks) {
            callback.onError(throwable);
        }
    }
}
