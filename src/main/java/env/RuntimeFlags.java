package env;

/**
 * Two run-time switches of the start-up: either one on makes StartupManager add the Obiwan log
 * module. Both are off unless a caller sets them before StartupManager loads.
 */
public final class RuntimeFlags {
    public static volatile boolean primaryEnabled;
    public static volatile boolean secondaryEnabled;

    private RuntimeFlags() {
    }

    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public static boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }
}
