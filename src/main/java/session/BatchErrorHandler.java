/*
 * Error callback for the batch timer subscription in SessionLogger: it logs "batchEvent,
 * throwable:" with the throwable's message, or null when the throwable is null.
 */
package session;

import io.reactivex.functions.Consumer;

import app.evvetra.EventLogger;

public final class BatchErrorHandler<T> implements Consumer<Throwable> {

    public static final BatchErrorHandler INSTANCE = new BatchErrorHandler();

    @Override
    public final void accept(Throwable t) {

        StringBuilder sb = new StringBuilder();

        sb.append("batchEvent, throwable:");

        EventLogger.log(sb, t != null ? t.getMessage() : null, "SessionLogger");
    }
}
