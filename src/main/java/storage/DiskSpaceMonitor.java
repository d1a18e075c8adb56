package storage;

import java.io.File;

import app.device.DeviceInfo2;
import diskclean.LowDiskDetector;
import fl.FileUtils2;

/**
 * Disk use of the app's folders, and whether the disk is low.
 */
public final class DiskSpaceMonitor {
    public static final DiskSpaceMonitor INSTANCE = new DiskSpaceMonitor();

    private DiskSpaceMonitor() {
    }

    /** Bytes under the files folder's entries named {@code name} or {@code name_...}. */
    public long getDirSize(String name) {
        File[] entries = DeviceInfo2.getApplication().getFilesDir().listFiles();
        long size = 0L;
        if (entries != null) {
            for (File entry : entries) {
                if (entry.getName().equals(name) || entry.getName().startsWith(name + "_")) {
                    size += FileUtils2.calculateSize(entry);
                }
            }
        }
        return size;
    }

    public boolean isLowDisk() {
        return LowDiskDetector.INSTANCE.isLowDisk();
    }
}
