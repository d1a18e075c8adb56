package app.safemode;

/**
 * The safe-mode monitor's holder; its time since the process start comes from
 * {@link app.route.InstanceFactories#ELAPSED_REALTIME}.
 */
public final class SafeModeMonitor {
    public static final SafeModeMonitor INSTANCE = new SafeModeMonitor();

    private SafeModeMonitor() {
    }
}
