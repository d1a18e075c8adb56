package crashreport;

/**
 * Crash reporting: the kinds of exception a report is filed under.
 */
public final class CrashReporter {

    /** The kind of a reported exception. */
    public enum ExceptionType {
        CRASH
    }

    private CrashReporter() {
    }
}
