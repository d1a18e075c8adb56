package session;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed custom batch build so it does not reach RxJava's global error handler.
 */
public final class ProtoModel implements Consumer<Throwable> {
    public static final ProtoModel INSTANCE = new ProtoModel();

    @Override
    public void accept(Throwable t) {
        com.facebook.internal.f_2.logDebug("SessionLogger", "--- h5BatchEvent, throwable:" + (t != null ? t.getMessage() : null));
    }
}
