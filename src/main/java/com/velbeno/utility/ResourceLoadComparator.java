package com.velbeno.utility;

/**
 * Switches of resource loading; off until a config turns them on.
 */
public final class ResourceLoadComparator {
    /** When on, a cancel from the main thread runs on the shared executor, not on the client's dispatcher. */
    public static volatile boolean sharedExecutorEnabled;

    private ResourceLoadComparator() {
    }
}
