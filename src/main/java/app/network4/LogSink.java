package app.network4;

public interface LogSink {
    void attach(CmdHandlerHolder cmdHandlerHolder);

    void logError(String message, Throwable throwable);

    public final class LogSinkDefaults {
        // Default-argument form of logError; the throwable is passed on as given.
        public static void logError(LogSink logSink, String message, Throwable throwable, int mask, Object marker) {
            // The mask and marker are ignored; the message and throwable reach the sink.
            logSink.logError(message, throwable);
        }
    }
}
