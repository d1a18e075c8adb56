package handlers;

import app.network2.ResourceLoadInfo;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * Hands a call's error to the network config's error handling, on the given scheduler, without
 * showing it (the caller's own error consumer decides what the user sees).
 */
public class ErrorHandler<T extends Throwable> implements Consumer<T> {

    private final ErrorContext mContext;
    private final Scheduler mScheduler;

    public ErrorHandler(ErrorContext context, Scheduler scheduler) {
        mContext = context;
        mScheduler = scheduler;
    }

    @Override
    public void accept(final T error) {
        mScheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ResourceLoadInfo.networkConfig.handleError(null, error, false);
            }
        });
    }
}
