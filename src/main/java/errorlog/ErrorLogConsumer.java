package errorlog;

import io.reactivex.functions.Consumer;

import pushlog.PushLog;

/**
 * The push service's error handler for a message it could not read: the error is logged and the
 * message dropped.
 */
public final class ErrorLogConsumer implements Consumer<Throwable> {
    public final Object service;

    /**
     * The int argument only selects this constructor.
     */
    public ErrorLogConsumer(Object service, int index) {
        this.service = service;
    }

    @Override
    public void accept(Throwable th) {
        PushLog.log("KwaiFirebaseMessagingService", "processPushMsg", "error=" + th);
    }
}
