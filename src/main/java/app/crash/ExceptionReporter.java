package app.crash;

/**
 * Reports an exception that the caller caught and went on past, through the crash reporter.
 */
public class ExceptionReporter {

    public void report(Throwable throwable) {
        crash.ExceptionReporter.report(throwable);
    }
}
