/*
 * Enumerates two memory states, normal and low.
 */
package app.memory;

public enum MemoryMode {
    NORMAL_MEMORY,
    LOW_MEMORY
}
