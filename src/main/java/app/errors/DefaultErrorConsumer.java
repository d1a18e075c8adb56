package app.errors;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs an error that a stream ends with and lets it go.
 */
public final class DefaultErrorConsumer implements Consumer<Throwable> {
    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        Log.w("DefaultErrorConsumer", throwable);
    }
}
