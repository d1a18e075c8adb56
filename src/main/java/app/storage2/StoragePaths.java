/*
 * Holds shared storage directories as mutable statics. When the class loads they are seeded with
 * /mnt/sdcard/<productName> defaults, with ".files" and ".cache" children.
 * CacheDirectories.initialize overwrites them with resolved locations. externalDir has no default
 * and stays null until then.
 */
package app.storage2;

import java.io.File;

import aegon.chrome.base.LogStringBuilder;
import app.device.DeviceInfo2;
import log.upload.ExceptionLogger;

public final class StoragePaths {
    public static File baseDir = new File(LogStringBuilder.create("/mnt/sdcard/").append(DeviceInfo2.productName).toString());
    public static File externalDir;
    public static File filesDir;
    public static File cacheDir;
    public static File preferredDir = new File(LogStringBuilder.create("/mnt/sdcard/").append(DeviceInfo2.productName).toString());

    static {
        filesDir = new File(ExceptionLogger.appendPair(LogStringBuilder.create("/mnt/sdcard/"), DeviceInfo2.productName, "/.files"));
        cacheDir = new File(ExceptionLogger.appendPair(LogStringBuilder.create("/mnt/sdcard/"), DeviceInfo2.productName, "/.cache"));
        new File(ExceptionLogger.appendPair(LogStringBuilder.create("/mnt/sdcard/android/data/"), DeviceInfo2.deviceId, "/cache"));
    }
}
