// Stand-in for the maker's stability hack library (com.kwai.performance.stability.hack, not served here): shrinks new threads' native stacks.
package com.kwai.performance.stability.hack;

/**
 * The native stack hack needs the maker's native library, which this build has not: a call keeps
 * the size asked for, so later threads can be checked against it.
 */
public final class StackSizeHacker {

    /** The stack size in bytes last asked for; 0 before any call. */
    public static volatile int stackSize;
    public static volatile boolean onlyDefault;

    private StackSizeHacker() {
    }

    public static void hack(int sizeInBytes, boolean onlyDefaultSize) {
        stackSize = sizeInBytes;
        onlyDefault = onlyDefaultSize;
    }
}
