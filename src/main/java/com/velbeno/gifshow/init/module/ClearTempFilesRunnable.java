package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.init.utils.TTIGapHelper;

import fileutil.FileUtils2;
import app.storage2.StoragePaths;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Temp file cleanup posted by ClearUnDeletedTempFileModule: deletes the app's leftover temp files
 * older than 20 minutes (split out of app.reflect.CleanupRunnable, its types from 4 up). The temp
 * files lie in StoragePaths.filesDir, the folder start-up points at the app's temp folder.
 */
public final class ClearTempFilesRunnable implements Runnable {
    public final ClearUnDeletedTempFileModule module;

    public ClearTempFilesRunnable(ClearUnDeletedTempFileModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        int index = 0;
        if (TTIGapHelper.delTempFile.needRun()) {
            // audio.mp4 is deleted before the age scan, whatever its age.
            FileUtils2.deleteFile(new File(StoragePaths.filesDir, "audio.mp4"));
            File[] files = StoragePaths.filesDir.listFiles();
            // listFiles returns null when tempDir is missing or unreadable, and then the
            // scan is skipped.
            if (files != null) {
                long currentTimeMillis = System.currentTimeMillis();
                int length = files.length;
                for (; index < length; index++) {
                    // 1200000 ms is 20 × 60 × 1000.
                    File file = files[index];
                    // Only files older than 20 minutes
                    if (currentTimeMillis - file.lastModified() > 1200000L) {
                        String name = file.getName();
                        // The pattern is compiled once and shared through the static
                        // field. It ignores case, and matches()
                        // requires the whole name to end in a listed extension.
                        if (ClearUnDeletedTempFileModule.tempFilePattern == null) {
                            ClearUnDeletedTempFileModule.tempFilePattern = Pattern.compile(".*\\.(bfr|fast|audio|tmp|apk|mp4|jpg)$",
                                    Pattern.CASE_INSENSITIVE);
                        }
                        if (ClearUnDeletedTempFileModule.tempFilePattern.matcher(name).matches()) {
                            FileUtils2.deleteFile(file);
                        }
                    }
                }
            }
        }
    }
}
