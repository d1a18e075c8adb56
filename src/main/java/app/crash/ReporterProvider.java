package app.crash;

/**
 * Gives the one ExceptionReporter of the app.
 */
public final class ReporterProvider {

    public enum Singleton {
        INSTANCE;

        private final ExceptionReporter mReporter = new ExceptionReporter();

        public ExceptionReporter getReporter() {
            return mReporter;
        }
    }
}
