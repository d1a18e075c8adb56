package memory;

/**
 * Keeps the Java heap below a share of its limit: trim asks for a collection when more than that
 * share is in use.
 */
public final class MemoryTrimmer {

    private MemoryTrimmer() {
    }

    /** @return whether a collection was asked for */
    public static boolean trim(float maxUsedShare) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        if (used > runtime.maxMemory() * (double) maxUsedShare) {
            System.gc();
            return true;
        }
        return false;
    }
}
