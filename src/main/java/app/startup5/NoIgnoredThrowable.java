/*
 * Supplies one shared two-argument function over a thread and a throwable that answers false. It
 * fits where a Function2<Thread, Throwable, Boolean> is expected, such as StartupMonitorConfig's
 * isIgnoredThrowable.
 */
package app.startup5;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoIgnoredThrowable extends Lambda implements Function2 {
    public static final NoIgnoredThrowable INSTANCE = new NoIgnoredThrowable();

    @Override
    public Object invoke(Object thread, Object throwable) {
        // Erased entry point; the casts throw ClassCastException for arguments of other types
        // before the typed overload runs.
        return invoke((Thread) thread, (Throwable) throwable);
    }

    public NoIgnoredThrowable() {
        super(2);
    }

    /**
     * Never marks a throwable as ignored; both arguments are only passed to Intrinsics.checkNotNullParameter.
     */
    public final boolean invoke(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(throwable, "<anonymous parameter 1>");
        return false;
    }
}
