package cpu;

/**
 * Values the CPU usage sampler works out once and keeps: the core count (0 until read) and this
 * process's pid as text (null until read).
 */
public final class CpuUsageCache {
    public static volatile int coreCount;

    public static volatile String pidString;

    private CpuUsageCache() {
    }
}
