package cpu;

/**
 * What the CPU usage sampling keeps between samples: the core count (below 1 until read) and this
 * process's pid as text (for matching its line in "top").
 */
public final class CpuUsageCache {
    public static int coreCount;
    public static String pidString;

    private CpuUsageCache() {
    }
}
