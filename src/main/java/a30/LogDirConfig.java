package a30;

/**
 * Where the app log directory lives: under the app directory when useAppDirectory is on, else
 * under the cache directory (the default).
 */
public final class LogDirConfig {
    public static final LogDirConfig INSTANCE = new LogDirConfig();

    // Set by the config that moves logs into the app directory.
    public static volatile boolean sUseAppDirectory;

    private LogDirConfig() {
    }

    public static boolean useAppDirectory() {
        return sUseAppDirectory;
    }
}
