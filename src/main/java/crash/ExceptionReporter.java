package crash;

import com.velbeno.bugly.CrashReporter;

/**
 * Hands an exception the caller caught and went on past to the crash reporter.
 */
public final class ExceptionReporter {

    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReporter.reportCatchException(throwable);
    }
}
