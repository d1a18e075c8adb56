package logging;

/** Whether the log SDK may keep debug details (encoder failures as user params) for an environment level. */
public final class LogDebugCheck {
    /** Environment level of debug builds (LogConfig.getEnvironmentLevel: debug 1, release 3, other 0). */
    private static final int LEVEL_DEBUG = 1;

    /** The signed-in user's key (DeviceInfo2.osName), handed over by the device-info task. */
    public static volatile String osName;

    private LogDebugCheck() {
    }

    public static boolean isEnabled(int environmentLevel) {
        return environmentLevel == LEVEL_DEBUG;
    }
}
