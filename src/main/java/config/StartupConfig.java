package config;

/**
 * Start-up scheduler settings: clearRecords empties the tracker's records after a good sort.
 */
public final class StartupConfig {
    public static volatile boolean clearRecords;

    private StartupConfig() {
    }
}
