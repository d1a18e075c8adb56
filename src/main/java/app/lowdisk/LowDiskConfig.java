package app.lowdisk;

/**
 * The low-disk clean-up thresholds the server sends as "diskClearConfig"; DiskClearConfig keeps
 * the last one as JSON for the next start.
 */
public final class LowDiskConfig {
    /** Free space, in bytes, below which the disk counts as low. */
    public long lowDiskFreeSizeLimit;
    /** Seconds between two clean-ups in low-disk mode. */
    public long diskClearInterval;
}
