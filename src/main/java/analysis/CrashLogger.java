package analysis;

/**
 * Whether the crash-shield analysis of the social SDK is on; set when its feature is enabled.
 */
public final class CrashLogger {

    public static boolean enabled;

    private CrashLogger() {
    }
}
