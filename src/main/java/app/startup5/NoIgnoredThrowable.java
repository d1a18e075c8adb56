/*
 * Function2 predicate over a thread and a throwable that answers false for every pair, so nothing
 * counts as ignored.
 */
package app.startup5;

import app.connection.y_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoIgnoredThrowable extends Lambda implements Function2 {
    public static final NoIgnoredThrowable INSTANCE = new NoIgnoredThrowable();

    @Override
    public Object invoke(Object thread, Object throwable) {
        // Entry point for the erased Object signature: it casts both arguments and boxes the
        // boolean result.
        return invoke((Thread) thread, (Throwable) throwable);
    }

    public NoIgnoredThrowable() {
        super(2);
    }

    public final boolean invoke(Thread thread, Throwable throwable) {
        y_2.l(thread, "<anonymous parameter 0>");
        y_2.l(throwable, "<anonymous parameter 1>");
        return false;
    }
}
