/*
 * Frees disk space held by Yoda caches when the disk cleaner asks, and returns the bytes actually
 * reclaimed instead of an estimate.
 */
package com.velbeno.gifshow.webview.yoda;

import com.kwai.yoda.Yoda;
import com.velbeno.utility.AppContextHolder;
import diskclean.CleanableItem;
import fileio.FileUtils2;

import java.io.File;

public class YodaCacheCleaner implements CleanableItem {
    @Override
    public long estimateSize(long size) {
        long sizeBefore;
        // A negative size and an uninitialized Yoda each return their own negative code before any
        // file is touched.
        if (size < 0) {
            return -999999L;
        }
        if (!Yoda.get().hasInit()) {
            return -51L;
        }
        File[] fileArray = {
                new File(AppContextHolder.appContext.getFilesDir(), "loadingCache"),
                new File(AppContextHolder.appContext.getFilesDir(), "yoda_offline_package"),
                new File(AppContextHolder.appContext.getFilesDir(), "yoda_preload_file"),
                new File(AppContextHolder.appContext.getFilesDir(), "yoda_web_cache")};
        sizeBefore = FileUtils2.getTotalSize(fileArray);
        Yoda.get().clearOnLowDiskMode();
        // Sizes the four directories before and after clearOnLowDiskMode: 500 before and 200 after
        // gives 300, and growth during the clear is clamped to 0.
        long cleaned = sizeBefore - FileUtils2.getTotalSize(fileArray);
        if (cleaned < 0) {
            return 0L;
        }
        return cleaned;
    }

    @Override
    public String name() {
        return "yoda";
    }
}
