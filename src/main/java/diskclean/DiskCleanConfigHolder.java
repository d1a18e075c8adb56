package diskclean;

import app.lowdisk.LowDiskConfig;
import app.reflow.config.DiskClearConfig;

/**
 * Holds the disk clean-up config: the one the hot-start config hands to DiskClearConfig. Until
 * one comes getConfig gives zero thresholds.
 */
public final class DiskCleanConfigHolder {

    /** Set when the automatic clean-up has registered its tasks, so it does so once. */
    public static volatile boolean enabled;

    /** Set by the disk check when a low-disk clean-up is due; the background clean-up waits for it. */
    public static volatile boolean lowDiskClearPending;

    public static final class InstanceHolder {
        public static final DiskCleanConfigHolder INSTANCE = new DiskCleanConfigHolder();
    }

    /**
     * The thresholds the server last sent as "diskClearConfig" (DiskClearConfig keeps them); zero
     * thresholds until one comes, as the disk check at start reads them unchecked.
     */
    public LowDiskConfig getConfig() {
        LowDiskConfig config = DiskClearConfig.cachedValue;
        return config != null ? config : new LowDiskConfig();
    }
}
