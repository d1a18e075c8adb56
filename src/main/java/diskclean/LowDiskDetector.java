package diskclean;

import com.velbeno.gifshow.core.CacheManager;

/**
 * Tells whether the disk is low: less free space than the clean-up config's limit (or the
 * cache's default limit while no config is set).
 */
public final class LowDiskDetector {
    public static final LowDiskDetector INSTANCE = new LowDiskDetector();

    private LowDiskDetector() {
    }

    public boolean isLowDisk() {
        return !CacheManager.INSTANCE.hasEnoughDiskSpace();
    }
}
