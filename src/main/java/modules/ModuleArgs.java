package modules;

/**
 * Whether the launch repair module may run; on unless switched off.
 */
public final class ModuleArgs {
    public static volatile boolean enabled = true;

    private ModuleArgs() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
