package app.network4;

public interface LogSink {
    void attach(CmdHandlerHolder cmdHandlerHolder);

    void logError(String message, Throwable throwable);

    public final class LogSinkDefaults {
        // Default-argument form of logError; the throwable is never passed on.
        public static void logError(LogSink logSink, String message, Throwable throwable, int mask, Object marker) {
            // The mask and marker are ignored, and only the message reaches the sink.
            logSink.logError(message, null);
        }
    }
}
