package app.install;

import java.io.File;

/**
 * Checks that the optimized (dex) file a class loader would make for a split exists.
 */
public interface CookieCheckContext {
    boolean checkOptimizedPathExists(Object loader, File dexFile, File optimizedDir);
}
