package debugconfig;

/**
 * Debug switches: on debug builds, failures while reporting are rethrown instead of swallowed.
 */
public final class DebugSwitches {
    public static volatile boolean debug;

    private DebugSwitches() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
