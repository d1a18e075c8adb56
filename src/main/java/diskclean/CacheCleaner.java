package diskclean;

import com.velbeno.gifshow.webview.yoda.YodaCacheCleaner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The automatic disk clean-up: the modules' cleaners, the bytes each may keep, and the app and
 * free-disk sizes (in MiB) sampled before a clean-up.
 */
public class CacheCleaner {

    public static final CacheCleaner instance = new CacheCleaner();

    /** The registered cleaners, in the order they run. */
    public static final List<CleanableItem> cleanTasks = new CopyOnWriteArrayList<>();

    /** App cache size in MiB before the clean-up. */
    public long appSizeBefore;

    /** Free disk space in MiB before the clean-up. */
    public long availableDiskBefore;

    /**
     * Adds the built-in cleaners once; a second call keeps the list as it is.
     */
    public static synchronized void registerDefaultTasks() {
        if (cleanTasks.isEmpty()) {
            cleanTasks.add(new YodaCacheCleaner());
        }
    }

    /**
     * Bytes the named module may keep after cleaning. The clean-up config
     * ({@link DiskCleanConfigHolder.DiskCleanConfig}) has no per-module limit, so each keeps none.
     */
    public long getModuleLimit(String name) {
        return 0L;
    }

    /**
     * Cleaning starts by itself only when the disk is low, by the clean-up config's threshold.
     */
    public boolean shouldAutoClear() {
        return LowDiskDetector.INSTANCE.isLowDisk();
    }
}
