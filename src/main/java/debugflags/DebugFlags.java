package debugflags;

/**
 * Switches of the debug tools; all off in a plain run.
 */
public final class DebugFlags {
    public static final DebugFlags INSTANCE = new DebugFlags();

    /** Set by the debug tools to stop the client log. */
    public static volatile boolean logDisabled;

    private DebugFlags() {
    }
}
