package app.stability.crash;

/**
 * Base of the crash-log processors (Java crashes, native crashes); the background task reads the
 * shared one before it deletes a processed archive, so it is loaded by then.
 */
public class CrashLogProcessor {
    public static final CrashLogProcessor processor = new CrashLogProcessor();

    protected CrashLogProcessor() {
    }
}
