// Stand-in for the Aegon/Cronet library loader (the maker's native network stack, not served here).
package aegon.chrome.net.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the loader's one thread, in the order it is posted.
 */
public final class CronetLibraryLoader {
    private static final ExecutorService sInitThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CronetInit");
        thread.setDaemon(true);
        return thread;
    });

    private CronetLibraryLoader() {
    }

    /** Posts the runnable to the loader's thread. */
    public static void c(Runnable runnable) {
        sInitThread.execute(runnable);
    }
}
