package app.maintenance;

/**
 * The APM safe-mode checker's holder; its preferences ("apm_safemode_checker") come from
 * {@link app.route.SettingsSupplier#APM_PREFS}.
 */
public final class SafeModeChecker {
    public static final SafeModeChecker INSTANCE = new SafeModeChecker();

    private SafeModeChecker() {
    }
}
