/*
 * RxJava error consumer for the usage timer; it wraps the failure, as cause, in an
 * IllegalStateException and reports it as a caught exception.
 */
package app.usage;

import com.velbeno.bugly.CrashReporter;

import io.reactivex.functions.Consumer;

public final class TimerErrorConsumer<T> implements Consumer<Throwable> {
    public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        CrashReporter.reportCatchException(new IllegalStateException("failed to timer", throwable));
    }
}
