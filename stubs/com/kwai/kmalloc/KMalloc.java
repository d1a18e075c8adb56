// Stand-in for the maker's native allocator library (com.kwai.kmalloc), which no registry serves.
package com.kwai.kmalloc;

/**
 * The native allocator cannot be loaded here; replacing the allocator leaves the system one in
 * place and only notes that it was asked for.
 */
public final class KMalloc {
    public static volatile boolean replaceRequested;

    private KMalloc() {
    }

    public static void doReplace() {
        replaceRequested = true;
    }
}
