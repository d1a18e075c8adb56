package crash;

/**
 * A crash handed to the crash callbacks: the throwable and the thread it ended.
 */
public class CrashInfo extends RuntimeException {
    public final String threadName;

    public CrashInfo(Throwable cause, String threadName) {
        super(cause);
        this.threadName = threadName;
    }
}
