package com.velbeno.gifshow;

import splitinstall.SplitInstallManager;

/**
 * The class lock serialises concurrent calls to clear the split-install cache.
 */
public class CacheCleaner {
    public static void clearCaches() {
        synchronized(CacheCleaner.class) {
            SplitInstallManager.Holder.INSTANCE.clearCache();
        }
    }
}
