package diskclean;

/**
 * Holds the disk clean-up config. Until one is set there is none, and callers use their own
 * defaults.
 */
public final class DiskCleanConfigHolder {

    /** Set once the clean-up config has been read; the automatic clean-up waits for it. */
    public static volatile boolean configLoaded;

    /** Set when the automatic clean-up has registered its tasks, so it does so once. */
    public static volatile boolean enabled;

    /** Set by the disk check when a low-disk clean-up is due. */
    public static volatile boolean lowDiskClearPending;

    /** The disk clean-up thresholds. */
    public static final class DiskCleanConfig {
        /** Free space, in bytes, below which the disk counts as low. */
        public long lowDiskFreeSizeLimit;
        /** Seconds between two clean-ups in low-disk mode. */
        public long diskClearInterval;
    }

    public static final class InstanceHolder {
        public static final DiskCleanConfigHolder INSTANCE = new DiskCleanConfigHolder();
    }

    private volatile DiskCleanConfig mConfig;

    public DiskCleanConfig getConfig() {
        return mConfig;
    }
}
