package process;

/**
 * Answers about this process that are worked out once: null until the first asker fills it in.
 */
public final class ProcessHelper {
    /** Whether this is the push service process (a name ending in ":pushservice"). */
    public static Boolean isPushProcess;

    private ProcessHelper() {
    }
}
