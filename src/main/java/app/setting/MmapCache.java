package app.setting;

/**
 * The settings object the first branches of the app/setting suppliers belong to: they touch
 * INSTANCE and keep the system properties they read (build fingerprint, board platform) here, read
 * once per process.
 */
public final class MmapCache {
    public static final MmapCache INSTANCE = new MmapCache();

    /** The vendor build fingerprint ("ro.vendor.build.fingerprint"), once read ("" when the property is missing). */
    public static String versionName;
    /** The board platform ("ro.board.platform"), once read ("" when the property is missing). */
    public static String processName;

    private MmapCache() {
    }
}
