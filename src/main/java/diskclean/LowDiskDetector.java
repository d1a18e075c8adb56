package diskclean;

import com.velbeno.gifshow.core.CacheManager;

/**
 * Tells whether the disk counts as low: less free space than the clean-up config's threshold.
 */
public final class LowDiskDetector {
    public static final LowDiskDetector INSTANCE = new LowDiskDetector();

    private LowDiskDetector() {
    }

    public boolean isLowDisk() {
        return !CacheManager.INSTANCE.hasEnoughDiskSpace();
    }
}
